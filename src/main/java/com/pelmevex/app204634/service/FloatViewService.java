/*
 * A service whose only job is to keep two static flags; onBind returns null, so binding yields
 * nothing. isRunning is true from onCreate to onDestroy, and onDestroy also clears isFloatPlaying,
 * which this class never sets.
 */
package com.pelmevex.app204634.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 直播悬浮窗服务：isRunning 服务存活，isFloatPlaying 悬浮窗正在播放直播
 */
public class FloatViewService extends Service {
    public static boolean isRunning = false;
    public static boolean isFloatPlaying = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        isFloatPlaying = false;
        super.onDestroy();
    }
}
