/*
 * Helpers for failed requests and connectivity state. handleFailure turns the error text of a
 * failed request into a numeric code by substring checks and appends the url and error to a log
 * file. It then either opens a debug dialog on the top activity, when the stored
 * open_network_debug flag is set, or shows a toast. isNetworkAvailable and getNetWorkType read the
 * active network from the system connectivity service, and pasteDebugInfo offers to copy a text to
 * the clipboard.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.activity.Setting.help.NetworkActivity;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.ClipBoardUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class QfNetworkUtils {

    /**
     * Holds the last debug dialog so that a new failure dismisses the previous one before showing
     * its own; every call to handleFailure shares it.
     */
    private static CustomTitleDialog customTitleDialog;


    public static int handleFailure(final String error, final String url) {
        // An empty or null error keeps 1000. Otherwise the checks run in order: text containing
        // "failed to connect" gives 1001, "Canceled" gives 1002, and any text matching none of the
        // three gives -200. Text containing both "Unable to resolve host" and "Canceled" therefore
        // yields 1000.
        int code = 1000;
        if (!TextUtils.isEmpty(error)) {
            if (error.contains("Unable to resolve host")) {
                code = 1000;
            } else if (error.contains("failed to connect")) {
                code = 1001;
            } else if (error.contains("Canceled")) {
                code = 1002;
            } else {
                code = -200;
            }
        }

        // The log entry is written for every failure, before the debug flag is consulted.
        AndroidLogSaveManager.getInstance().writeLogToTextFile("url==" + url + "\nerror==" + error);

        if(SpUtils.getInstance().getBoolean("open_network_debug", false)){
            final Activity activity = ApplicationUtils.getTopActivity();
            // With no activity on top, debug mode shows nothing at all and no toast is shown
            // either.
            if (activity!=null){
                if (customTitleDialog != null) {
                    customTitleDialog.dismiss();
                }
                customTitleDialog=new CustomTitleDialog(activity);
                customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ok button opens the failed url with an ACTION_VIEW intent, and the
                        // cancel button opens the diagnostic screen for it; neither closes the
                        // dialog.
                        Uri uri=Uri.parse(url);
                        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                        activity.startActivity(intent);
                    }
                });

                customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetworkActivity.debugUrl(activity, url);
                    }
                });
                customTitleDialog.showInfo("网络调试", "到浏览器中测试或者查看诊断报告\n" + error, "浏览器中测试", "查看诊断报告");
            }
        } else {
            if (!TextUtils.isEmpty(error)){
                // In normal mode cancelled requests stay silent, and other errors show the code in
                // the toast, e.g. "(1001)" for a connect failure.
                if (!error.contains("Canceled")){
                    HasAffairUtils.Toast("无法请求到数据，休息一会再试试("+code+")",Toast.LENGTH_SHORT);
                }
            } else {
                HasAffairUtils.Toast("无法请求到数据，休息一会再试试。",Toast.LENGTH_SHORT);
            }
        }
        return code;
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Returns true only when an active network exists and is both connected and in the
            // CONNECTED state; a missing connectivity service or no active network gives false.
            if (null != info && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public static String getNetWorkType(Context context) {
        // Returns "1" for Wi-Fi and "2" for mobile. It returns "0" for any other network type, for
        // no active network or an unconnected one, and when querying throws.
        String netWorkType = "0";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            return "1";
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            return "2";
                        } else {
                            return "0";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netWorkType;
    }

    public static void pasteDebugInfo(final String info) {
        final Activity activity = ApplicationUtils.getTopActivity();
        if (activity != null) {
            // Unlike handleFailure, this dialog is a local rather than the shared static field,
            // and nothing is shown when no activity is on top.
            final CustomTitleDialog customTitleDialog = new CustomTitleDialog(activity);
            customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy puts info on the clipboard under a fixed label, then closes the dialog.
                    ClipBoardUtils.addContentToClip(activity, "七牛调试信息", info);
                    customTitleDialog.dismiss();
                }
            });
            customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customTitleDialog.dismiss();
                }
            });
            customTitleDialog.showInfo("网络调试", "复制调试信息到粘贴板", "复制", "取消");
        }
    }

}
