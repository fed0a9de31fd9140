/*
 * Bottom sheet offering to clear messages, spanning the screen width with the AnimBottom
 * animation. The cancel button just dismisses. The clear button gets no listener here, so the
 * caller attaches the clearing action through getClearMsgButton and must dismiss the sheet itself
 * if needed.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

public class DialogClearMsg extends Dialog {
    private LinearLayout contentView;
    private Button btn_clear_msg;
    private Button btn_cancel;

    public DialogClearMsg(Context context) {
        super(context, R.style.DialogTheme);
        // Inflated without attaching to a parent; setContentView then places it in the dialog
        // window.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_clear_msg, null, false);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(DeviceUtils.screenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        btn_clear_msg = (Button) contentView.findViewById(R.id.btn_clear_msg);
        btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Button getClearMsgButton()
    {
        return btn_clear_msg;
    }
}
