/*
 * Builds a dialog with a title, a scrollable message and OK/Cancel buttons. A constructor inflates
 * the layout and caches the views. A show method fills in the text, sets which buttons are visible
 * and displays the dialog. Callers attach their own listeners through the getters.
 */
package com.pelmevex.app204634.wedgit.YcNineImageLayout;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class CustomTitleWithScrollbarDialog extends Dialog {
    private LinearLayout mLinearLayout;
    private TextView mContentTextView;
    private Button mOkButton;
    private Button mCancelButton;
    private TextView tv_title;

    /**
     * The caller supplies the theme, and the views are looked up at once, so the getters work
     * before any show call.
     */
    public CustomTitleWithScrollbarDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private ScrollView sv_privacy;

    /**
     * Falls back to the app's DialogTheme style.
     */
    public CustomTitleWithScrollbarDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    /**
     * Must come after setContentView, because findViewById only searches the content that was just
     * inflated.
     */
    private void init() {
        setContentView(R.layout.dialog_custom_title_scrollbar);
        mLinearLayout = findViewById(R.id.ll_dialog_title);
        mContentTextView = findViewById(R.id.tv_content);
        tv_title = findViewById(R.id.tv_dialog_title);
        mOkButton = findViewById(R.id.btn_ok);
        mCancelButton = findViewById(R.id.btn_cancel);
        sv_privacy = findViewById(R.id.sv_privacy);
    }

    /**
     * Makes both buttons visible again, undoing an earlier one-button call when the same dialog
     * instance is reused.
     */
    public void showInfo(String title, String content, String ok, String cancel) {
        tv_title.setText(title);
        mContentTextView.setText(content);
        mOkButton.setText(ok);
        mCancelButton.setText(cancel);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Leaves the title unchanged, so a reused dialog keeps its previous title. GONE removes the
     * cancel button from the layout instead of leaving an empty gap.
     */
    public void showOneBtn(String content, String ok) {
        mContentTextView.setText(content);
        mOkButton.setText(ok);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public void showOneBtn(String title, String content, String ok) {
        tv_title.setText(title);
        mContentTextView.setText(content);
        mOkButton.setText(ok);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }

    public ScrollView getScrollView() {
        return sv_privacy;
    }

    /**
     * Returns the layout found by the title container id, not the dialog's whole content view.
     */
    public LinearLayout getRootView() {
        return mLinearLayout;
    }
}
