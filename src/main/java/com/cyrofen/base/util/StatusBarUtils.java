/*
 * Static helpers on the window and decor view: they read the status bar height, make the bar
 * transparent with content drawn beneath it, and switch its icons between dark and light. The font
 * methods change only the light-status-bar bit and keep every other flag, so they work before or
 * after init.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 类名称: StatusBarUtils
 * 功能备注:状态栏高度、透明和文字颜色
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the dimen up by name in the android package; if it is not found, the id is 0 and
        // the height falls back to 0 px.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    public static void init(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag is needed for setStatusBarColor to take effect, and clearing the translucent
        // flag removes the system's own tint.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORing keeps flags that are already set. Fullscreen and stable layout let content sit
        // under the bar, so views may need top padding from getStatusBarHeight.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏文字、图标为深色
     */
    public static void setDarkFont(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 状态栏文字、图标为浅色
     */
    public static void setLightFont(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ANDing with the inverse clears only that bit and leaves the other flags as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
