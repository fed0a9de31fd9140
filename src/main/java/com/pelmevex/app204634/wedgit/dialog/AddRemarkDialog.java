/*
 * Builds a centered remark-entry dialog from an inflated layout, sized to 85% of the screen width
 * with wrapped height. Only its cancel button is wired here, to dismiss. Callers take the confirm
 * button and the text field through the getters and attach their own handling. The constructor
 * calls initViews after setContentView, so those fields are set before any getter can be used.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

/**
 * 备注弹窗
 */
public class AddRemarkDialog extends Dialog {

    public LinearLayout contentView;
    public Button cancelBtn;
    public Button confirmBtn;
    public EditText remarkEdit;

    public AddRemarkDialog(Context context) {
        super(context, R.style.DialogTheme);

        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_add_person_remark, null, false);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        // The width is the screen width times 0.85, truncated to int, so a 1080 px screen gives
        // 918 px; the height follows the content.
        window.setLayout((int) (DensityUtil.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public EditText getRemarkEdit() {
        return remarkEdit;
    }

    public final void initViews() {
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        remarkEdit = (EditText) contentView.findViewById(R.id.edit_remark);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
