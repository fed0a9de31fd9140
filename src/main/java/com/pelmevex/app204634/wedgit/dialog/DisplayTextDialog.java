/*
 * Full-screen dialog that shows a string run through SmileUtils, with a highlight colour. Tapping
 * the text or pressing Back closes it. setText3 must be called before the views are built, because
 * initView reads text only once.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.SmileUtils;
import com.pelmevex.app204634.base.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {

    public String text;
    public TextView contentView;


    @Override
    public int getContentViewId() {
        return R.layout.layout_dispaly_text;
    }

    @Override
    public void initView() {
        contentView = viewRoot.findViewById(R.id.tv_content);
        // The text is converted once, when the view is built. A later setText3 call does not
        // refresh what is shown.
        contentView.setText(SmileUtils.getSmiledText(getContext(), text, contentView, R.color.color_15bfff));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayTextDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setDialogAttr(Dialog dialog) {
        // A transparent window background leaves only the layout's own drawing visible.
        Window window = getDialog().getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // KEYCODE_BACK is consumed here so Back closes this dialog and nothing else.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DisplayTextDialog.this.dismiss();
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle arg0) {
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }


    /**
     * Runs on every resume, once the window exists. It re-applies full width, full height and top
     * gravity, so the dialog always covers the screen from the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
        }
    }

    public void setText3(String text){
        this.text = text;
    }
}
