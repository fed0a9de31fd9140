/*
 * Shows a fixed-length numeric password as a row of boxes laid over a transparent EditText, which
 * holds the real digits and receives the keyboard. initStyle must run before the widget is used:
 * it sets the length, builds the cells and separators, caps input with a LengthFilter, and lets a
 * tap on the row focus the hidden field and open the keyboard. Each text change calls refresh to
 * fill the first n cells with dots, and when the length reaches pwdLength the finish listener gets
 * the whole string.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Password field drawn as a row of boxes, one per digit; each typed digit shows as a dot in its box.
 * The digits live in a hidden EditText ({@link #getEditText()}), so callers may type into it directly
 * or set its text and call {@link #refresh()}.
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    private static final String DOT = "●";

    private EditText editText;
    private LinearLayout boxes;
    /**
     * Starts empty, so refresh does nothing until initStyle has built the cells.
     */
    private TextView[] cells = new TextView[0];
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field keeps its text and cursor invisible and sits below the boxes, which are added
        // after it and therefore drawn on top. The numeric password input type asks the keyboard
        // for digits.
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
                // pwdLength > 0 keeps the listener quiet before initStyle runs. The callback fires
                // whenever the text reaches full length, including each time it is set or retyped
                // back to full length.
                if (onTextFinishListener != null && pwdLength > 0 && s.length() == pwdLength) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgDrawable     background of the whole row (its border frames the boxes)
     * @param pwdLength      number of boxes (maximum digits)
     * @param splitLineWidth width of the separators between boxes, in dp
     * @param splitLineColor colour resource of the separators
     * @param pwdColor       colour resource of the dots
     * @param pwdSize        dot text size in sp
     */
    public void initStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        // Calling it again rebuilds the row from scratch, because the old cells and separators are
        // removed first.
        this.pwdLength = pwdLength;
        boxes.removeAllViews();
        boxes.setBackgroundResource(bgDrawable);
        // Input longer than pwdLength is cut off, which keeps the text length from ever exceeding
        // the cell count that refresh relies on.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // Converts dp to px and never goes below 1 px, so a very small or zero width still leaves
        // a visible separator.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        cells = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(getContext(), pwdColor));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            boxes.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            cells[i] = cell;
            // A separator follows every box except the last, so 6 boxes get 5 separators between
            // them.
            if (i < pwdLength - 1) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColor));
                boxes.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        // The boxes cover the EditText, so a tap on them has to forward focus to the field and
        // request the soft keyboard itself.
        boxes.setOnClickListener(v -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        refresh();
    }

    /** Redraws the boxes from the hidden field's text: one dot per typed digit. */
    public void refresh() {
        // Example: with 3 digits typed and 6 cells, cells 0 to 2 show a dot and cells 3 to 5 are
        // blank.
        int n = editText.getText().length();
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < n ? DOT : "");
        }
    }

    public void clearText() {
        editText.setText("");
        refresh();
    }

    public String getPwdText() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }
}
