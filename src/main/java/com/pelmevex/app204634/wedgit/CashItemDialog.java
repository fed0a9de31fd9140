/*
 * Presents a themed pick-list dialog from dialog_custom_cash_item with up to three tappable text
 * rows that the caller labels and wires. The text setters decide how many rows show by changing
 * visibility. No setter restores every row, so a row hidden by one call stays hidden unless a
 * later call sets it visible. For example, setSingleText followed by setThreeTexts leaves the
 * second row hidden.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.LogUtils;

public class CashItemDialog extends Dialog {

    public TextView mItem0;
    public TextView mItem1;
    public TextView mItem2;

    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        mItem0 = (TextView) findViewById(R.id.text_1);
        mItem1 = (TextView) findViewById(R.id.text_2);
        mItem2 = (TextView) findViewById(R.id.text_3);
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Listeners go straight onto the row views, so a tap does not dismiss the dialog; the listener
     * must do that if it is needed.
     */
    public void setFirstClickListener(View.OnClickListener listener) {
        mItem0.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        mItem1.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        mItem2.setOnClickListener(listener);
    }

    /**
     * Shows two rows by hiding the third; the second row keeps whatever visibility it already had.
     */
    public void setTwoTexts(String tit0, String tit1) {
        mItem0.setText(tit0);
        mItem1.setText(tit1);
        mItem2.setVisibility(View.GONE);
    }

    public void setThreeTexts(String tit0, String tit1,
                              String tit2) {
        // Logs the first title and the first row view at error level under the dialog_test tag
        // before any text is set.
        LogUtils.error("dialog_test", "first: " + tit0);
        LogUtils.error("dialog_test", "item1: " + mItem0);
        mItem0.setText(tit0);
        mItem1.setText(tit1);
        mItem2.setText(tit2);
        // The third row is made visible here because setTwoTexts or setSingleText may have hidden
        // it.
        mItem2.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the first row by hiding the other two.
     */
    public void setSingleText(String tit0) {
        mItem0.setText(tit0);

        mItem1.setVisibility(View.GONE);
        mItem2.setVisibility(View.GONE);
    }

    public CashItemDialog(Context context, int themeResId) {
        // Lets a caller supply its own theme instead of DialogTheme.
        super(context, themeResId);
        initViews();
    }

    public TextView getFirstText() {
        return mItem0;
    }

    public TextView getSecondText() {
        return mItem1;
    }

    public TextView getThirdText() {
        return mItem2;
    }
}
