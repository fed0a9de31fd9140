/*
 * Presents a centered page-jump dialog with a page-number input, a current-page label and cancel
 * and confirm text views, all sized to their content. Taps outside do not close it. The cancel
 * view dismisses it, and closing on confirm is left to the caller's handling. The caller reads the
 * entry through getPageInput, fills the label through getCurrentPageTv and attaches the confirm
 * action through getConfirmTv.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app204634.R;

/**
 * 论坛页码跳转
 */
public class JumpPageDialog extends Dialog {

    public View contentView;
    public TextView cancelTv;
    public TextView confirmTv;
    public EditText pageInput;
    public Context context;
    public TextView currentPageTv;

    public JumpPageDialog(Context context) {
        super(context, R.style.DialogTheme);

        this.context = context;
        // It is inflated with no parent, so the root's XML layout params are not applied; the
        // window size set below governs instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_jump_page, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // With this off, a tap outside leaves the dialog and any typed page number in place; the
        // back key still cancels as a Dialog does by default.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public TextView getCancelTv() {
        return cancelTv;
    }

    public TextView getConfirmTv() {
        return confirmTv;
    }

    public TextView getCurrentPageTv() {
        return currentPageTv;
    }

    public EditText getPageInput() {
        return pageInput;
    }

    public final void initViews() {
        cancelTv = (TextView) contentView.findViewById(R.id.btn_cancel);
        confirmTv = (TextView) contentView.findViewById(R.id.btn_confirm);
        pageInput = (EditText) contentView.findViewById(R.id.edit_page);
        currentPageTv = (TextView) contentView.findViewById(R.id.tv_forum_current_page);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
