/*
 * Builds a bottom-sheet dialog from the dialog_person_share layout, sized to the full screen width
 * with content height and the bottom animation style, and tapping outside cancels it. The cancel
 * button only dismisses the dialog. The set-nickname button gets no listener here, so the owner
 * fetches it through getSetNickNameButton and attaches its own action.
 */
package com.pelmevex.app204634.wedgit.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

public class DialogPersonShare extends Dialog {
    private LinearLayout contentView;
    private Button btn_set_nick_name;
    private Button btn_cancel;

    public DialogPersonShare(Context context) {
        super(context, R.style.DialogTheme);
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_person_share, null, false);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(DeviceUtils.screenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);
        initView();
    }

    public Button getSetNickNameButton() {
        return btn_set_nick_name;
    }

    private void initView() {
        btn_set_nick_name = contentView.findViewById(R.id.btn_set_nick_name);
        btn_cancel = contentView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
