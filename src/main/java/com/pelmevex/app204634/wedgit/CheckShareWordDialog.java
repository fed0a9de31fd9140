/*
 * Builds a dialog that touches outside it do not close, binds its views once in the constructor,
 * then fills and shows them through either showInfo overload. The two overloads differ only in the
 * wrapper they accept and apply the same image options, title, sender line and button wiring. Each
 * call sets fresh listeners that capture the latest data item, so reusing one instance for a new
 * item replaces the jump target. The jump button resolves an intent from the item's direct value
 * through Utils.getIntent, starts it when non-null, and then dismisses.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.CheckShareWordEntity;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * Dialog that shows one share item (image, title, sender) and either jumps to its target or
 * closes; neither overload of showInfo calls show() with no data.
 */
public class CheckShareWordDialog extends Dialog {

    /**
     * Kept for formatting the sender string and for starting the activity from the jump listener.
     */
    private Context context;
    private RImageView rImageView;
    private TextView tv_content;
    private TextView tv_from;
    private Button btn_jump;
    private ImageView imv_close;
    public CheckShareWordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        init();
    }

    private void init() {
        // The layout must be set before the findViewById calls below, or they would all return
        // null.
        setContentView(R.layout.dialog_share_word);
        setCanceledOnTouchOutside(false);
        rImageView  = findViewById(R.id.riv_content);
        tv_content = findViewById(R.id.tv_content);
        tv_from = findViewById(R.id.tv_from);
        btn_jump = findViewById(R.id.btn_jump);
        imv_close = findViewById(R.id.imv_close);
    }
    public void showInfo(CheckShareWordEntity share){
        // With null input or null data the views and listeners are left as they were, and the
        // dialog is not shown.
        if (share == null ||share.getData() ==null){
            return;
        }else {
            final   CheckShareWordEntity.DataBean dataBean = share.getData();

            // Appending "" passes a string even when the image value is null, in which case Java
            // string concatenation yields the text "null".
            QfImage.INSTANCE.loadImage(rImageView,dataBean.getImage()+"",ImageOptions.Companion
                    .placeholder(R.color.color_c3c3c3)
            .errorImage(R.color.color_c3c3c3)
            .override(300,300)
            .centerCrop()
            .build());
            tv_content.setText(dataBean.getTitle());
            // The sender line is cleared when there is no username, so a reused dialog does not
            // keep the previous item's sender.
            if (!TextUtils.isEmpty(dataBean.getFrom_username())){
                tv_from.setText(String.format(context.getString(R.string.laizixxxdeshouling),dataBean.getFrom_username()));
            }else {
                tv_from.setText("");
            }
            btn_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = Utils.getIntent(context, dataBean.getDirect(), null);
                    // A null intent only skips the launch; the dialog is still dismissed.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    dismiss();
                }
            });
            imv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        show();
    }
    /**
     * Same flow as the other overload, for data wrapped in a BaseEntity; null input or null data
     * again leaves the dialog unchanged and hidden.
     */
    public void showInfo(BaseEntity<CheckShareWordEntity.DataBean> share){
        if (share == null ||share.getData() ==null){
            return;
        }else {
            final   CheckShareWordEntity.DataBean dataBean = share.getData();
            QfImage.INSTANCE.loadImage(rImageView,dataBean.getImage()+"",ImageOptions.Companion
                    .placeholder(R.color.color_c3c3c3)
                    .errorImage(R.color.color_c3c3c3)
                    .centerCrop()
                    .override(300,300)
            .build());
            tv_content.setText(dataBean.getTitle());
            if (!TextUtils.isEmpty(dataBean.getFrom_username())){
                tv_from.setText(String.format(context.getString(R.string.laizixxxdeshouling),dataBean.getFrom_username()));
            }else {
                tv_from.setText("");
            }
            // Replaces any listener set by an earlier call, so the jump uses this call's data
            // item.
            btn_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = Utils.getIntent(context, dataBean.getDirect(), null);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    dismiss();
                }
            });
            imv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Reached only when there is data to show.
        show();
    }
}
