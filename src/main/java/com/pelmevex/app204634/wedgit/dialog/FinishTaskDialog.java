/*
 * Dialog announcing a finished task. It shows a task name, a success line and a description, and
 * has a bottom button that opens a link through PageNavigator. The setters return this, so a
 * caller can chain them, for example
 * Factory.create(ctx).setTaskName(name).setDesc(desc).setBottomAction(link). The @BindView fields
 * are filled by FinishTaskDialog_ViewBinding, and the setters write straight into them. Those
 * views therefore have to be bound before any setter is called.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.wedgit.dialog.BaseDialog;

public class FinishTaskDialog extends BaseDialog {
    /**
     * Set in initContext and used later by the bottom button to open its link.
     */
    public Context context;

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void initContext() {
        context = getContext();

    }

    @Override
    public void initListeners() {
        // Only the close icon gets a listener here. The bottom button has none until
        // setBottomAction is called.
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishTaskDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void configureWindow(Dialog dialog) {
        // Sizes the window to the full screen with a transparent background, 0.65 dim behind it,
        // centred, with a custom animation.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.dimAmount = 0.65f;
        attr.gravity = Gravity.CENTER;
        getWindow().setAttributes(attr);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }



    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FinishTaskDialog setTaskName(String taskname) {
        // Prepending "" turns a null argument into the text "null".
        tvTaskName.setText("" + taskname);
        return this;
    }

    public FinishTaskDialog setSuccessText(String msg) {
        tvSuccess.setText("" + msg);
        return this;
    }

    public FinishTaskDialog setDesc(String desc) {
        tvDes.setText("" + desc);
        return this;
    }

    /**
     * The link opens but the dialog stays open, unlike GoldLowDialog's right button.
     */
    public FinishTaskDialog setBottomAction(final String goto_link){
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openUrl(context,goto_link, null);
            }
        });
        return this;
    }

    /**
     * Only wraps the single-argument constructor.
     */
    public static class Factory {
        public static FinishTaskDialog create(Context context) {
            return new FinishTaskDialog(context);
        }
    }

}
