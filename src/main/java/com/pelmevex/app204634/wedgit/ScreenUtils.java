/*
 * Converts between dp and pixels and reads screen metrics through a cached instance tied to the
 * application context. Every value comes from the current DisplayMetrics, so results follow the
 * current screen configuration. Width scaling is measured against a fixed 480 px base width.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

public class ScreenUtils {
    //ScreenUtils有可能被当作全局变量使用(静态变量)
    public static ScreenUtils instance;
    //全局context,在第一次初始化ScreenUtils时提供
    public Context appContext;

    public ScreenUtils(Context context) {
        // Stores the application context rather than the caller's, so the cached instance is tied
        // to the application's lifetime instead of one screen's.
        appContext = context.getApplicationContext();
    }


    /**
     * The first caller's context creates the instance; contexts passed later are ignored.
     */
    public static ScreenUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtils(context);
        }
        return instance;
    }

    /**
     * dp转px
     *
     * @param dpValue dp
     * @return px
     */
    public int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds halves up for non-negative results: at density
        // 1.5, 11 dp gives 16.5 + 0.5 = 17 and 10 dp gives 15.5, which becomes 15.
        return (int) (dpValue * getDensity(appContext) + 0.5);

    }

    public int dpToPxInt(int dpValue) {
        return (int) (dpValue * getDensity(appContext) + 0.5);
    }

    public int scaleWidth(int originWidth) {
        int baseWidth = 480;
        // Multiplies before dividing so integer division loses less: on a 1080 px wide screen, 100
        // becomes 108000 / 480 = 225.
        int contentWidth = originWidth * getScreenWidth() / baseWidth;
        return contentWidth;
    }

    /**
     * 获取设备的分辨密度比值
     *
     * @return 密度比值float值
     */
    public float getDensity(Context context) {
        // Reads density from whichever context is passed; the conversion methods here pass
        // appContext.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

    /**
     * 屏幕宽度相对480基准宽度的百分比
     */
    public int getPercentWidth() {
        // A 1080 px wide screen gives 108000 / 480 = 225, meaning 225 percent of the base width.
        int res = getScreenWidth() * 100 / 480;
        return res;
    }

    /**
     * 获取设备像素密度
     */
    public int getDensityDpi() {
        return appContext.getResources().getDisplayMetrics().densityDpi;//密度dpi
    }

    /**
     * 获取设备的屏幕高度
     */
    public int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽高(px)
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // Goes through getInstance, so the size always comes from the first context used to create
        // the instance.
        ScreenUtils screenUtils = getInstance(context);
        return new Pair<>(screenUtils.getScreenWidth(), screenUtils.getScreenHeight());
    }

    /**
     * 获取设备的屏幕宽度
     */
    public int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * xdpi获取设备像素密度
     */
    public float getXDpi() {
        return appContext.getResources().getDisplayMetrics().xdpi;
    }


    /**
     * ydpi获取设备像素密度
     */
    public float getYDpi() {
        return appContext.getResources().getDisplayMetrics().ydpi;
    }

    /**
     * px转dp
     */
    public int pxToDp(float pxValue) {
        // At density 2.0, 25 px gives 12.5 + 0.5 = 13 dp after the int cast.
        return (int) (pxValue / getDensity(appContext) + 0.5);
    }

    /**
     * px转dp
     */
    public int pxToDpInt(int pxValue) {
        // Same rounding as pxToDp, with an int argument.
        return (int) (pxValue / getDensity(appContext) + 0.5);
    }

}
