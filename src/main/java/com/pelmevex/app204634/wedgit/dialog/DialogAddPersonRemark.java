/*
 * Centered dialog with a remark text field, a cancel button and a confirm button. The constructor
 * inflates the layout, sizes and animates the window, then binds the views. Cancel only dismisses.
 * Confirm gets no listener here, so the caller wires it through getConfirmButton and reads the
 * text through getEditText.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

public class DialogAddPersonRemark extends Dialog{
    private LinearLayout contentView;
    private Button btn_cancel;
    private Button btn_confirm;
    private EditText edit_remark;

    public DialogAddPersonRemark(final Context context) {
        super(context, R.style.DialogTheme);
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_add_person_remark, null, false);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        // Width is 85% of the screen width, truncated to int, so a 1080-pixel screen gives 918;
        // height wraps the content.
        window.setLayout((int)(DeviceUtils.screenWidth(context)*0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();

    }

    private void initView() {
        btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        edit_remark = (EditText) contentView.findViewById(R.id.edit_remark);
        btn_cancel.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the same field each time; its text is whatever the user typed since construction, as
     * nothing here clears it.
     */
    public EditText getEditText()
    {
        return edit_remark;
    }
    public Button getConfirmButton()
    {
        return btn_confirm;
    }
}
