/*
 * Inflates the search bar layout into itself and wires the back, clear and search controls to two
 * optional collaborators: an activity and one listener. A search from the button or the IME search
 * action reads the current input and passes it to onSearch. Every edit reports the new text, and
 * the clear button is shown only while there is text. Nothing happens for back or search until
 * setActivity or setOnSearchListener has been called.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.databinding.ForumSearchbarBinding;

/**
 * A search bar: a back arrow that closes its activity, an input with a clear button, and a search
 * button (or the keyboard's search key) that hands the typed keyword to the listener.
 */
public class SearchForumBar extends LinearLayout {

    private final ForumSearchbarBinding binding;
    private Activity mActivity;
    private SearchForumListener mListener;

    public SearchForumBar(Context context) {
        this(context, null);
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchForumBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ForumSearchbarBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden at start because the input begins empty. afterTextChanged keeps it in step from
        // then on.
        binding.cancel.setVisibility(GONE);
        binding.ivSearchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does nothing unless an activity has been set.
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
        binding.cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged first, so the listener gets
                // onTextChange("") and the button hides, before onClean is called.
                binding.edit.setText("");
                if (mListener != null) {
                    mListener.onClean();
                }
            }
        });
        binding.search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        binding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including text set in code, so setSearchText also reports
                // onTextChange.
                binding.cancel.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (mListener != null) {
                    mListener.onTextChange(s.toString());
                }
            }
        });
    }

    protected void search() {
        if (mListener != null) {
            // Passes the input as typed, without trimming and even when empty. Callers must check
            // for an empty keyword themselves.
            mListener.onSearch(binding.edit.getText().toString());
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnSearchListener(SearchForumListener listener) {
        mListener = listener;
    }

    public EditText getSearchEditText() {
        return binding.edit;
    }

    public void setSearchText(String text) {
        binding.edit.setText(text);
        // Puts the cursor at the end of the new text.
        binding.edit.setSelection(binding.edit.getText().length());
    }

    public interface SearchForumListener {
        void onSearch(String keyword);

        void onTextChange(String newText);

        void onClean();
    }
}
