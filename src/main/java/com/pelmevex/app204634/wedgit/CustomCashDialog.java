/*
 * Dialog of up to three tappable text rows that closes when the user touches outside it. A setter
 * fills one, two or three rows and hides the rows it leaves unused, and callers attach a click
 * listener to each row separately.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.LogUtils;

public class CustomCashDialog extends Dialog {
    private TextView item1;
    private TextView item2;
    private TextView item3;

    public CustomCashDialog(Context context) {
        super(context, R.style.DialogTheme);
        init();
    }

    public CustomCashDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_custom_cash_item);
        item1 = (TextView) findViewById(R.id.text_1);
        item2 = (TextView) findViewById(R.id.text_2);
        item3 = (TextView) findViewById(R.id.text_3);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Hides rows two and three. setText does not make row two visible again, so after this call
     * only setTextForThree brings the hidden rows back.
     */
    public void setText1(String text) {
        item1.setText(text);
        item2.setVisibility(View.GONE);
        item3.setVisibility(View.GONE);
    }

    /**
     * Row two is not made visible here, so it stays hidden if setText1 was called on this instance
     * earlier.
     */
    public void setText(String text1, String text2) {
        item1.setText(text1);
        item2.setText(text2);
        item3.setVisibility(View.GONE);
    }

    /**
     * The only setter that makes row three visible again. The two log lines write the first text
     * and the row view to the error log before the rows are filled.
     */
    public void setTextForThree(String text1, String text2, String text3) {
        LogUtils.e("dialog_test", "first: " + text1);
        LogUtils.e("dialog_test", "item1: " + item1);
        item1.setText(text1);
        item2.setText(text2);
        item3.setText(text3);
        item3.setVisibility(View.VISIBLE);
    }

    public TextView getItemFirst() {
        return item1;
    }

    public TextView getItemSecond() {
        return item2;
    }

    public TextView getItemThree() {
        return item3;
    }

    /**
     * Each listener goes straight onto its row view; the dialog does not dismiss itself when a row
     * is tapped.
     */
    public void setOnItem1ClickListener(View.OnClickListener listener) {
        item1.setOnClickListener(listener);
    }

    public void setOnItem2ClickListener(View.OnClickListener listener) {
        item2.setOnClickListener(listener);
    }

    public void setOnItem3ClickListener(View.OnClickListener listener) {
        item3.setOnClickListener(listener);
    }

}
