// Stand-in for zyyoona7's com.zyyoona7.popup.EasyPopup (JCenter-only, not served here): a builder
// over android.widget.PopupWindow. apply() makes the window; while it shows, the activity behind
// it is dimmed with the dim colour at the dim value, when dimming is on.
package com.zyyoona7.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup {
    private View mContentView;
    private boolean mFocusAndOutsideEnable;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private int mDimColor = 0xFF000000;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    private ColorDrawable mDim;
    private ViewGroupOverlay mDimOverlay;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        mDimColor = color;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDimOverlay != null) {
                    mDimOverlay.remove(mDim);
                    mDimOverlay = null;
                }
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        if (mBackgroundDimEnable && parent.getContext() instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) parent.getContext()).getWindow().getDecorView().getRootView();
            mDim = new ColorDrawable(mDimColor);
            mDim.setBounds(0, 0, root.getWidth(), root.getHeight());
            mDim.setAlpha((int) (255 * mDimValue));
            mDimOverlay = root.getOverlay();
            mDimOverlay.add(mDim);
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
