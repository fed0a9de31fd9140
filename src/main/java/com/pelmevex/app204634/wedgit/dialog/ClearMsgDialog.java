/*
 * Shows a full-width bottom-sheet dialog with a clear button and a cancel button, sliding in with
 * the bottom animation style. Only cancel is wired here, to dismiss. The clear button is exposed
 * through getClearBtn so the caller supplies its action. Nothing set in this class closes the
 * dialog when clear is tapped.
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
import android.widget.LinearLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

public class ClearMsgDialog extends Dialog {

    public LinearLayout contentView;
    public Button clearBtn;
    public Button cancelBtn;

    public ClearMsgDialog(Context context) {
        super(context, R.style.DialogTheme);

        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_clear_msg, null, false);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // The width is the full screen width in pixels from DensityUtil, and the height wraps the
        // inflated content.
        window.setLayout(DensityUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    public Button getClearBtn() {
        return clearBtn;
    }

    public final void initViews() {
        clearBtn = (Button) contentView.findViewById(R.id.btn_clear_msg);
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
