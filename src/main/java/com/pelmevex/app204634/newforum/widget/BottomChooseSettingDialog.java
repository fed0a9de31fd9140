/*
 * Bottom sheet that lets the user pick between two choices, "all" and "not all", and reports the
 * choice as a boolean when confirmed. Showing it slides and fades the content in. Closing it first
 * runs a slide-down animation and only then dismisses the real dialog, with mIsAnimating blocking
 * further dismiss calls in between. setData sets the starting choice and the callback.
 */
package com.pelmevex.app204634.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

/**
 * 选择点赞或者评论是否展示
 */
public class BottomChooseSettingDialog extends Dialog {
    TextView tv_cancel;
    TextView tv_confirm;
    TextView tv_title;
    ImageView iv_choose_all;
    ImageView iv_not_choose_all;
    /**
     * Starts as true; setData or the two rows change it, and updateView mirrors it in the two
     * check icons.
     */
    public boolean isChooseAll = true;
    DataCallback<Boolean> callBack;
    private View mContentView;
    private static final int ANIMATION_DURATION = 200;
    /**
     * True only between the start and end of the closing animation.
     */
    private boolean mIsAnimating = false;
    RelativeLayout rl_all;
    RelativeLayout rl_not_all;

    /**
     * findView must run first: it sets the content view that initView sizes and the animations
     * move.
     */
    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    private void findView() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_not_choose_all = findViewById(R.id.iv_not_choose_all);
        iv_choose_all = findViewById(R.id.iv_choose_all);
        rl_not_all = findViewById(R.id.rl_not_all);
        rl_all = findViewById(R.id.rl_all);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        rl_not_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                isChooseAll = false;
                updateView();
            }
        });
        rl_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                isChooseAll = true;
                updateView();
            }
        });
        // Syncs the icons with the default choice before any setData call.
        updateView();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss() only starts the exit animation, so the callback runs while the sheet
                // is still sliding away.
                dismiss();
                if (null != callBack) {
                    callBack.getData(isChooseAll);
                }
            }
        });
    }

    /**
     * Spans the full screen width, wraps the content height, sits at the bottom and dims what is
     * behind.
     */
    private void initView() {
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void updateView() {
        if (isChooseAll) {
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);
        } else {
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the entrance animation after the window is shown.
     */
    @Override
    public void show() {
        super.show();
        animateUp();
    }

    /**
     * Replaces the immediate close with the exit animation. Calls made while that animation runs
     * are ignored, so a second tap cannot start it again.
     */
    @Override
    public void dismiss() {
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // Moves the content from one of its own heights below its place up to its resting
        // position, fading from 0 to 1 over 200 ms.
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        // Keeps the final transform after the animation ends instead of snapping back.
        set.setFillAfter(true);

        mContentView.startAnimation(set);
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        // The reverse move: from the resting position down by one own height, fading from 1 to 0.
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_DURATION);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismiss is posted to the content view so it runs after this callback
                // returns. Any exception it throws is swallowed.
                mIsAnimating = false;
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(set);
    }

    public void setCenterTitle(String centerTitle) {

        tv_title.setText(centerTitle);
    }

    /**
     * Sets the choice and callback together and refreshes the icons. The callback can also be
     * null, in which case confirm only closes.
     */
    public void setData(boolean isChooseAll, DataCallback<Boolean> callBack) {
        this.isChooseAll = isChooseAll;
        this.callBack = callBack;
        updateView();
    }
}
