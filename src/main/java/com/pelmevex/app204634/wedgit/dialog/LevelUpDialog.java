/*
 * Level-up dialog on the task-completion layout, with its views taken over for level, title and
 * rank. The hooks are BaseDialog overrides, and the setters write to views that initContext finds,
 * so they can only be used once that hook has run. The close icon dismisses, and setLink makes the
 * bottom button open a page and then close the dialog.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.wedgit.dialog.BaseDialog;

/**
 * Level-up dialog, laid out like the task-completion dialog: the new level, the user's rank and a
 * button that opens the level page.
 */
public class LevelUpDialog extends BaseDialog {
    public Context context;

    ImageView imvClose;
    TextView tvLevel;
    TextView tvTitle;
    TextView tvRank;
    Button btnBottom;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void initContext() {
        context = getContext();
        imvClose = findViewById(R.id.imv_close);
        // Reuses the layout's ids: tv_task_name shows the level, tv_success the title and tv_des
        // the rank.
        tvLevel = findViewById(R.id.tv_task_name);
        tvTitle = findViewById(R.id.tv_success);
        tvRank = findViewById(R.id.tv_des);
        btnBottom = findViewById(R.id.btn_bottom);
    }

    @Override
    public void initListeners() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelUpDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("恭喜升级!");
    }

    @Override
    public void configureWindow(Dialog dialog) {
        // The window fills the screen with a transparent background, so only the layout's own
        // shapes show, and the area behind is dimmed to 0.65.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.dimAmount = 0.65f;
        attr.gravity = Gravity.CENTER;
        getWindow().setAttributes(attr);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public LevelUpDialog(Context context) {
        super(context);
    }

    public LevelUpDialog setLevel(int level, String levelName) {
        // For example, level 3 and name N give "Lv.3 N".
        tvLevel.setText("Lv." + level + " " + levelName);
        return this;
    }

    public LevelUpDialog setRank(int rank) {
        // For example, rank 12 gives 当前排名第12名.
        tvRank.setText("当前排名第" + rank + "名");
        return this;
    }

    public LevelUpDialog setLink(final String link) {
        // Without this call, nothing here gives the bottom button an action.
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context captured in initContext; the dialog closes after the navigation
                // call.
                PageNavigator.openUrl(context, link, null);
                dismiss();
            }
        });
        return this;
    }

    public static class Factory {
        /**
         * Same as calling the constructor.
         */
        public static LevelUpDialog create(Context context) {
            return new LevelUpDialog(context);
        }
    }
}
