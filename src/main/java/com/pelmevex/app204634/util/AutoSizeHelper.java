/*
 * Adjusts the AutoSize library. resetScreenSize gives it the screen dimension that matches the
 * activity's orientation, and adjustAutoSize wraps a Context whose Resources always report
 * AutoSize's initial density.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

import com.miterix.utilslibrary.DeviceUtils;

import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeHelper {

    /**
     * 根据屏幕方向重置AutoSize宽度
     */
    public static void resetScreenSize(Activity activity) {
        // Only SCREEN_ORIENTATION_LANDSCAPE exactly switches to the screen height; every other
        // requested orientation uses the width.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setScreenWidth(DeviceUtils.getScreenWidth(activity));
        } else {
            AutoSizeConfig.getInstance().setScreenWidth(DeviceUtils.getScreenHeight(activity));
        }
    }

    /**
     * 返回一个使用AutoSize初始density的上下文
     */
    public static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                // The Resources are built once, from a configuration context made when the wrapper
                // is created, and reused on every call.
                mResources = createConfigurationContext(resources.getConfiguration()).getResources();
            }


            @Override
            public Resources getResources() {
                // Density is reset on every call, so any change made to it between calls is
                // overwritten.
                mResources.getDisplayMetrics().density = AutoSizeConfig.getInstance().getInitDensity();
                return mResources;
            }
        };
    }
}
