/*
 * Sets up the window for red-packet dialogs that sit at the bottom of the screen; subclasses
 * inherit setDialogAttr. It anchors the window to the bottom with a transparent background and
 * sizes it from screen metrics. It also turns off dimming, applies the RedPacketDialogTheme
 * animations and lets touches outside the window reach what lies behind it. onCreateDialog and
 * onCreateView only defer to BaseDialogFragment.
 */
package com.pelmevex.app204634.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseDialogFragment;
import com.cyrofen.base.util.StatusBarUtils;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.WindowUtils;

public abstract class BaseRedPacketDialog extends BaseDialogFragment {

    @Override
    public void setDialogAttr(Dialog dialog){

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height is computed only when a current activity exists, because the status bar
        // height is read from it; otherwise the window keeps its default size.
        if (ActivityUtils.getCurrentActivity() != null) {

            // 高度为屏幕高度减去50dp和状态栏高度，有导航栏时再加上导航栏高度
            int h = DensityUtil.getScreenHeight(getContext())  -
                    DensityUtil.dp2px(
                            getContext(), 50) -StatusBarUtils.getStatusBarHeight(ActivityUtils.getCurrentActivity());

            // Example at density 3 on a 2000px screen: 2000 - 150 (50dp) - 75 (status bar) =
            // 1775px, then 1895px if a 120px navigation bar is shown.
            if(WindowUtils.hasNavigationBar() && WindowUtils.isNavigationBarShown(getContext())){
                h+= WindowUtils.getNavigationBarHeight(getContext());
            }

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h);

        }

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        // Zero dim amount with FLAG_DIM_BEHIND still set means nothing behind the dialog is
        // darkened.
        windowParams.dimAmount = 0.0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(windowParams);

        dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog to the windows behind it instead
        // of the dialog consuming them.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }




    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
