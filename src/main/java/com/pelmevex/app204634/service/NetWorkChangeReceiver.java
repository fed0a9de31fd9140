/*
 * Handles connectivity broadcasts by looking up the mobile and Wi-Fi NetworkInfo and returning
 * early when either is null. No other action follows, and any exception is only printed.
 */
package com.pelmevex.app204634.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 监听网络连接
public class NetWorkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on a device without that network type, so either
            // lookup may be null.
            NetworkInfo mobNetInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mobNetInfo == null || wifiNetInfo == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
