/*
 * Forwards system screen-on, screen-off and unlock broadcasts to a single ScreenStateListener.
 * begin stores the listener and registers a receiver for the three actions on the held context. It
 * then reports the current screen state once, through onScreenOn or onScreenOff. Registration
 * errors are printed, not rethrown, and unregisterListener removes the receiver from the same
 * context.
 */
package com.pelmevex.app204634.wedgit.previewredpacket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.miterix.utilslibrary.ApplicationUtils;

public class ScreenListener {
    private Context mContext;
    private ScreenBroadcastReceiver mScreenReceiver;
    private ScreenStateListener mScreenStateListener;

    /**
     * screen状态广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            // begin sets the listener before registering, so the listener is present whenever a
            // broadcast arrives here.
            if (Intent.ACTION_SCREEN_ON.equals(action)) { //开屏
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { //锁屏
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { //解锁
                mScreenStateListener.onUserPresent();
            }
        }
    }

    /**
     * 构造器
     */
    public ScreenListener(Context context) {
        mContext = context;
        mScreenReceiver = new ScreenBroadcastReceiver();
    }

    /**
     * screen状态监听器
     */
    public interface ScreenStateListener {
        /**
         * 开屏
         */
        void onScreenOn();

        /**
         * 锁屏
         */
        void onScreenOff();

        /**
         * 解锁
         */
        void onUserPresent();
    }


    /**
     * screen状态接口回调
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
        getScreenState();
    }

    /**
     * 获取screen状态
     */
    private void getScreenState() {
        // Delivers the present state synchronously during begin, so the caller sees an initial
        // onScreenOn or onScreenOff before any broadcast.
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (manager.isScreenOn()) {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOn();
            }
        } else {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOff();
            }
        }
    }

    /**
     * 停止screen状态监听
     */
    public void unregisterListener() {
        // Must use the same context the receiver was registered on. Android throws
        // IllegalArgumentException if the receiver is not registered there.
        mContext.unregisterReceiver(mScreenReceiver);
    }

    /**
     * 启动screen状态广播接收器
     */
    private void registerListener() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Falls back to the top activity when no context was given, and recreates the receiver
            // if needed, before registering.
            if (mContext == null) {
                mContext = ApplicationUtils.getTopActivity();
            }
            if (mScreenReceiver == null) {
                mScreenReceiver = new ScreenBroadcastReceiver();
            }
            mContext.registerReceiver(mScreenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
