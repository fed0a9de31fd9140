/*
 * Throttles repeated actions across the whole app. One static timestamp is shared by every caller,
 * so a click in one view can make a click in another count as fast.
 */
package com.miterix.utilslibrary;

/**
 * 类名称: FastClickUtils
 * 功能备注:防止控件抖动
 */
public class FastClickUtils {

    /**
     * Time in milliseconds of the last click that was let through; 0 means there has been none
     * yet.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(800);
    }

    public static boolean isFastDoubleClick(long interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastClickTime == 0) {
            lastClickTime = time;
            return false;
        }
        // For example, with a click allowed at 1000 ms and an interval of 800, a call at 1500
        // returns true and keeps 1000. The next call at 1900 then passes and records 1900. A zero
        // or negative difference is not treated as fast.
        if (0 < timeD && timeD < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
