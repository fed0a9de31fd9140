/*
 * Lazily created singleton that wraps one Handler bound to the main Looper, so Runnables posted
 * from any thread run on the main thread.
 */
package com.miterix.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * 类名称: HandlerUtils
 * 功能备注:发送handler消息
 */
public class HandlerUtils {
    private Handler handler = null;
    private HandlerUtils() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The holder class is loaded, and the instance built, on the first getInstance call, and class
     * initialization makes this happen once.
     */
    private static class SingletonHolder {
        private static HandlerUtils instance = new HandlerUtils();
    }

    public static HandlerUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void post(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    /**
     * Removes only pending posts of this same Runnable instance, so callers must keep the
     * reference they posted.
     */
    public void removeCallbacks(Runnable r) {
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }
}
