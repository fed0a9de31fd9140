/*
 * Centred confirm dialog with a title, a message, and sure and cancel buttons. Construction
 * inflates the layout, binds the four views, sizes the window and attaches both button handlers,
 * so setTitleContent and setButtons can be called any time after. Each button calls the registered
 * listener, if any, and then closes the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

public class UmengDialog extends Dialog {
    /**
     * Read at click time, so a listener set by setButtons after the dialog is shown still takes
     * effect; null means the buttons only dismiss.
     */
    public UmengDialogListener listener;

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public Context context;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public void setTitleContent(String title, String content){
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    /**
     * Replaces any earlier listener. Passing null leaves both buttons closing the dialog without a
     * callback.
     */
    public void setButtons(String button_sure, String btn_cancel, UmengDialogListener listener){
        btnSure.setText(button_sure);
        btnCancel.setText(btn_cancel);
        this.listener = listener;
    }

    public final void bindClickListeners(){
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(v);
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure(v);
                }
                dismiss();
            }
        });
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        Window winDow = this.getWindow();
        winDow.setGravity(Gravity.CENTER);
        winDow.setWindowAnimations(R.style.qf_anim_bottom);

        // The width leaves 36 dp off the screen width in total. For example, if dp2px returns 108
        // for 36, a 1080 px screen gives 972 px.
        winDow.setLayout(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Needs the ButterKnife.bind above, since the buttons are null until it runs.
        bindClickListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // the theme argument is not used, the dialog always takes DialogTheme
    public UmengDialog(Context context, int theme) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public interface UmengDialogListener {
        void onSure(View view);
        void onCancel(View view);
    }
}
