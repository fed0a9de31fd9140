/*
 * Controls how Activity and Dialog windows use the screen: a window flag hides the status bar,
 * system UI visibility flags give sticky immersive mode, and a layout mode extends content into
 * the display cutout. It also inspects the navigation bar through framework resources, display
 * metrics and a Xiaomi gesture setting. The Activity and Dialog overloads forward to the Window
 * versions, which ignore a null window.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 类名称: WindowUtils
 * 功能备注:全屏、沉浸式和导航栏
 */
public class WindowUtils {

    /**
     * The LAYOUT_* flags let content lay out behind the bars, while HIDE_NAVIGATION and FULLSCREEN
     * hide them. IMMERSIVE_STICKY shows bars swiped in only briefly and hides them again by
     * itself.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private WindowUtils() {
    }

    /**
     * 隐藏状态栏
     */
    public static void setFullScreen(Window window) {
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setFullScreen(Activity activity) {
        setFullScreen(activity.getWindow());
    }

    public static void setFullScreen(Dialog dialog) {
        setFullScreen(dialog.getWindow());
    }

    /**
     * 隐藏状态栏和导航栏，滑出后自动隐藏
     */
    public static void setImmersive(Window window) {
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    public static void setImmersive(Activity activity) {
        setImmersive(activity.getWindow());
    }

    public static void setImmersive(Dialog dialog) {
        setImmersive(dialog.getWindow());
    }

    public static void applyFullScreen(Activity activity) {
        setFullScreen(activity);
        setImmersive(activity);
    }

    /**
     * 内容延伸到刘海区域
     */
    public static void adjustWindow(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Changes to the params returned by getAttributes take effect only when they are written
        // back with setAttributes.
        window.setAttributes(params);
    }

    /**
     * 系统配置是否有虚拟导航栏
     */
    public static boolean hasNavigationBar() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the framework has no such resource, and that is read as no
        // navigation bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * 屏幕真实高度大于可用高度时导航栏在显示
     */
    public static boolean isNavigationBarShown(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics visible = new DisplayMetrics();
        display.getMetrics(visible);
        // Width is compared too, because a bar at the side in landscape narrows the usable width
        // instead of the height. A real height of 2400 against a usable 2280 means the bar is
        // shown.
        return real.heightPixels - visible.heightPixels > 0 || real.widthPixels - visible.widthPixels > 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the configured bar size even while the bar is hidden; combine it with
        // isNavigationBarShown.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 小米全面屏手势开启时不显示导航栏
     */
    public static boolean isXiaomiFullScreen(Context context) {
        // The default of 0 means a missing setting is treated as gestures off.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }
}
