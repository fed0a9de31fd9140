/*
 * Network helpers: one reports the active connection type as a code string, one checks
 * connectivity, and two show debug dialogs on the top activity. showNetworkError always records
 * the error in ErrorLogCollector but shows its dialog only when the open_network_debug preference
 * is set. That dialog is kept in a static field, so a new error replaces the one on screen.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialog.ThreeItemDialog;
import app.dialog.TwoButtonDialog;
import com.cyrofen.base.util.ErrorLogCollector;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClipBoardUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class NetworkDebugUtils {
    /**
     * Holds at most one error dialog across calls; showNetworkError dismisses it before creating
     * the next.
     */
    private static ThreeItemDialog debugDialog = null;

    public static ThreeItemDialog getDebugDialog() {
        return debugDialog;
    }

    public static void setDebugDialog(ThreeItemDialog debugDialog) {
        NetworkDebugUtils.debugDialog = debugDialog;
    }

    /**
     * @return 1:代表wifi  2:代表数据当前 0:代表无网络
     */
    public static String getNetworkType(Context context) {
        try {
            // A connected Wi-Fi network returns "1" and connected mobile data returns "2". No
            // connection, any other network type such as Ethernet, or an exception all give "0".
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return "1";
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return "2";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
        return "0";
    }

    /**
     * 显示网络请求错误
     */
    public static void showNetworkError(final String error, final String url) {

        // Logged before the debug check, so errors are collected even when no dialog is shown.
        ErrorLogCollector.getInstance().addLog("url==" + url + "\n" + "error==" + error);

        boolean isDebug = SpUtils.getInstance().getBoolean("open_network_debug", false);// 是否打开网络调试
        if (!isDebug) {
            return;
        }
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Dialog creation and display are posted to the activity's UI thread, so callers on other
        // threads can use this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The check uses the finishing state of the current top activity, not that of the
                // activity the old dialog was built on.
                if (getDebugDialog() != null && !activity.isFinishing()) {
                    getDebugDialog().dismiss();
                }
                setDebugDialog(new ThreeItemDialog(activity));

                getDebugDialog().setItemOneListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    }
                });

                getDebugDialog().setItemTwoListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies every collected log entry, not just this error, to the clipboard.
                        String errorOutPut = ErrorLogCollector.getInstance().logs.toString();
                        ClipBoardUtils.addContentToClip(v.getContext(), "error", errorOutPut);
                        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                    }
                });

                // The message shows the error text under a fixed prompt; the first item opens the
                // failing url in a browser.
                getDebugDialog().showTitleAndItems("网络调试", "到浏览器中测试或者查看诊断报告\n" + error, "浏览器中测试", "复制报错");
            }
        });
    }

    /**
     * 判断网络是不是可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Both isConnected and the CONNECTED state must hold; a null manager or no active
            // network gives false.
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用两张按钮的dialog显示调试信息，如果点击确定按钮就复制信息到粘贴板
     *
     * @param info 显示的调试信息
     */
    public static void showDebugInfo(final String info) {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Unlike the error dialog, this one is not kept in the static field, so an earlier one is
        // not dismissed.
        final TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制到粘贴板
                ClipBoardUtils.addContentToClip(activity, "七牛调试信息", info);
                // Copy then dismiss; Cancel only dismisses.
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showTitleAndTwoButtons("网络调试", "复制调试信息到粘贴板", "复制", "取消");
    }
}
