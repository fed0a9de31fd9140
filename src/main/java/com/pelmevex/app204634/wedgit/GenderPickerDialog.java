/*
 * Presents a themed pick-list dialog from dialog_custom_item with up to three tappable text rows
 * and a divider that the caller labels and wires. The constructors store the context, because
 * setStyledTexts needs it for a dp conversion, and then look up the views. The text setters choose
 * how many rows show by changing visibility. setStyledTexts also restyles all rows and turns off
 * cancel on outside touch, and those changes stay for later calls on the same instance.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;

public class GenderPickerDialog extends Dialog {

    public TextView mItem0;
    public TextView mItem1;
    public TextView mItem2;
    public View mDivider2;
    /**
     * Kept for the dp-to-pixel conversion in setStyledTexts.
     */
    public Context mContext;


    public GenderPickerDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_item);
        mItem0 = (TextView) findViewById(R.id.text_1);
        mItem1 = (TextView) findViewById(R.id.text_2);
        mItem2 = (TextView) findViewById(R.id.text_3);
        // The divider_2 view is made visible only by setStyledTexts; the other setters leave it as
        // the layout declares.
        mDivider2 = findViewById(R.id.divider_2);
        // Touching outside cancels the dialog until setStyledTexts turns that off.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Listeners go straight onto the row views, so a tap does not dismiss the dialog unless the
     * listener does it.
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
     * Hides only the third row; the second row keeps any visibility an earlier setter gave it.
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
        mItem2.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one colour and one size to all three rows and makes the third row and the divider
     * visible. textSize goes through TextView.setTextSize(float), which reads the value as scaled
     * pixels.
     */
    public void setStyledTexts(String tit0, String tit1, String tit2, int textColor, float textSize) {
        // The first row gets a fixed 48 dp height, converted with DensityUtil.dpToPx, with no
        // padding and centred text, and keeps that look after this call.
        mItem0.setHeight(DensityUtil.dpToPx(mContext, 48.0F));
        mItem0.setPadding(0, 0, 0, 0);
        mItem0.setGravity(Gravity.CENTER);
        mItem0.setText(tit0);
        mItem1.setText(tit1);
        mItem2.setText(tit2);
        mItem0.setTextColor(textColor);
        mItem1.setTextColor(textColor);
        mItem2.setTextColor(textColor);
        mItem0.setTextSize(textSize);
        mItem1.setTextSize(textSize);
        mItem2.setTextSize(textSize);
        mDivider2.setVisibility(View.VISIBLE);
        mItem2.setVisibility(View.VISIBLE);
        // Reverses the outside-touch cancel set in initViews for the rest of this dialog's life
        // unless it is changed again.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows only the first row by hiding the second and third.
     */
    public void setSingleText(String tit0) {
        mItem0.setText(tit0);

        mItem1.setVisibility(View.GONE);
        mItem2.setVisibility(View.GONE);
    }

    public GenderPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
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
