/*
 * Throttles clicks with one shared timestamp and a separate per-tag map, both guarded by the class
 * lock.
 */
package com.miterix.utilslibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名称: ClickUtil
 * 功能备注:防止重复点击
 */
public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    private static final Map<String, Long> TAG_CLICK_TIME = new HashMap<>();

    private ClickUtil() {
    }

    public static boolean isFastClick() {
        return isFastClickWithin(MIN_CLICK_DELAY_TIME);
    }

    public static boolean isFastDoubleClick() {
        return isFastClickWithin(MIN_CLICK_DELAY_TIME);
    }

    public static boolean isDoubleClick(long interval) {
        return isFastClickWithin(interval);
    }

    /**
     * 距上次有效点击不足interval毫秒时为重复点击，重复点击不更新时间
     */
    public static synchronized boolean isFastClickWithin(long interval) {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // Example with the 500 ms default: clicks at 1000, 1300 and 1600 give false, true, false,
        // because the 1300 click keeps the 1000 stamp. A negative delta, as after the clock moves
        // back, counts as a new click.
        if (delta >= 0 && delta < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 按tag分别计时
     */
    public static synchronized boolean isFastClick(String tag) {
        long time = System.currentTimeMillis();
        Long last = TAG_CLICK_TIME.get(tag);
        if (last != null && time - last >= 0 && time - last < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Entries stay in the map, one for each distinct tag.
        TAG_CLICK_TIME.put(tag, time);
        return false;
    }
}
