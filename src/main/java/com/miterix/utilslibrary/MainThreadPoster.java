/*
 * Runs Runnables on the main thread through one Handler bound to the main Looper, held by a lazily
 * created singleton. post runs the task inline when the caller is already on the main thread,
 * while postDelayed always queues it.
 */
package com.miterix.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * 类名称: MainThreadPoster
 * 功能备注:把任务抛到主线程执行
 */
public class MainThreadPoster {

    private final Handler handler;

    private MainThreadPoster() {
        handler = new Handler(Looper.getMainLooper());
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and class
         * initialisation runs once even across threads.
         */
        private static final MainThreadPoster instance = new MainThreadPoster();
    }

    public static MainThreadPoster getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 已在主线程时直接执行
     */
    public void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Only queued runnables can be removed; one that post ran inline has already finished.
     */
    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
