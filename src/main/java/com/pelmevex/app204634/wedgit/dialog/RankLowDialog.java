/*
 * Full-screen, dimmed notice dialog with a description text, a left button that just closes it,
 * and a right button that opens a link. It plugs into BaseDialog through overridden hooks for the
 * layout id, listeners, context and window setup. Its three views are filled by @BindView, and
 * callers chain setDescription and setRightButtonAction after construction.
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
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.wedgit.dialog.BaseDialog;

public class RankLowDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Copied from getContext() in initContext and read when the right button is tapped.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initData() {

    }


    public RankLowDialog(Context context) {
        super(context);
    }

    @Override
    public void initListeners() {

        // The right button is wired separately in setRightButtonAction; until that runs it has no
        // click listener.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankLowDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initContext() {
        context = getContext();
    }




    @Override
    public void configureWindow(Dialog dialog) {
        // The window spans the full screen width and height, with a transparent background, so
        // only the layout's own drawing and the 0.65 dim show.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置中间对话框透明度度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // 设置窗口的进入退出动画
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


    public static class RankLowDialogCreator {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }

    /**
     * Concatenating with an empty string turns a null argument into the text "null" instead of
     * passing null to setText. Returns this so calls can be chained.
     */
    public RankLowDialog setDescription(String string) {
        tv_des.setText(string+"");
        return this;
    }

    /**
     * The link is captured when this method is called. On a tap, the page opens with the context
     * held in the field and then the dialog closes. Calling this again replaces the earlier
     * listener.
     */
    public RankLowDialog setRightButtonAction(final String link) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageNavigator.openUrl(context, link, null);
                dismiss();
            }
        });

        return this;
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
