/*
 * Static helpers that sit between web pages and Android runtime permissions.
 * checkWhitelistPermission answers a location request through the supplied callback, and it checks
 * the location permission only for URLs on the cookie whitelist. handleMediaPermission walks the
 * resources a page asks for. It grants at once when the matching audio or camera permission is
 * already held; otherwise it shows a two-button explanation dialog, then requests the permission
 * through XXPermissions before granting or denying. createWebView picks between the X5-based view
 * and the CustomWebview from an app setting.
 */
package com.pelmevex.app204634.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityUtils;

import com.miterix.qfwebview.IWebView;
import com.pelmevex.app204634.common.AppConfig;
import app.setting.AppSettings;

import java.util.List;

public class WebViewHelper {
    /**
     * The callback's second argument is true only when the URL is whitelisted and the location
     * check reports the permission held; the third argument is false on every path. URLs that are
     * not whitelisted are answered at once without any prompt.
     */
    public static void checkWhitelistPermission(final String whiteUrl, final CommonGeoLocationCallBack callBack) {
        if (SystemCookieUtil.isInWhiteList(whiteUrl)) {
            // The permission check is tied to whichever activity ActivityUtils reports as current.
            PermissionUtils.checkLocationPermission(ActivityUtils.getCurrentActivity(), "", new PermissionUtils.PermissionCallback() {
                @Override
                public void hasPermission() {
                    callBack.invoke(whiteUrl, true, false);
                }

                @Override
                public void noPermission() {
                    callBack.invoke(whiteUrl, false, false);
                }
            });
        } else {
            callBack.invoke(whiteUrl, false, false);
        }
    }

    /**
     * Every grant call passes the full getResources() list back, so one held permission grants all
     * requested resources. Example: a page asks for audio and video and RECORD_AUDIO is held, so
     * the audio branch grants both and returns before the video entry is examined.
     */
    public static void handleMediaPermission(final Context context, final AbsPersmissionRequest request) {
        String[] resList = request.getResources();
        for (String res : resList) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(res)) {
                if (XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    request.grant(request.getResources());
                    return;
                } else {
                    // Without the permission, an explanation dialog comes first; it asks for
                    // recording access to record video and send voice messages. Only its confirm
                    // button goes on to the system permission request.
                    final Custom2btnDialog dialog = new Custom2btnDialog(context);
                    dialog.showInfo("申请录音权限，用于录制视频和发送语音消息", "确定", "取消");
                    dialog.getContentTextView().setTextColor(ContextCompat.getColor(context, R.color.black));
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is dismissed before XXPermissions is asked. The web
                            // request is then settled in the callback: onDenied leads to deny, and
                            // onGranted leads to grant only when its flag reports that all
                            // requested permissions were granted.
                            XXPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> deniedList, boolean allPermsNoAsk) {
                                    request.deny();
                                }

                                @Override
                                public void onGranted(List<String> deniedList, boolean noAsk) {
                                    if (noAsk) {
                                        request.grant(request.getResources());
                                    } else {
                                        request.deny();
                                    }
                                }
                            });
                        }
                    });
                }
            } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(res)) {
                // This branch follows the same flow as the audio branch, keyed on the CAMERA
                // permission; its dialog asks for recording access for video and verification.
                if (XXPermissions.isGranted(context, Manifest.permission.CAMERA)) {
                    request.grant(request.getResources());
                    return;
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(context);
                    dialog.showInfo("申请录制权限，用于录制视频和认证", "确定", "取消");
                    dialog.getContentTextView().setTextColor(ContextCompat.getColor(context, R.color.black));
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            XXPermissions.with(context).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> deniedList, boolean allPermsNoAsk) {
                                    request.deny();
                                }

                                @Override
                                public void onGranted(List<String> deniedList, boolean noAsk) {
                                    if (noAsk) {
                                        request.grant(request.getResources());
                                    } else {
                                        request.deny();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns CustomWebviewX5 when AppSettings.isDisabledByDefault() is true, and CustomWebview
     * otherwise; callers see only the IWebView interface.
     */
    public static IWebView createWebView(Context context) {
        if(AppSettings.getInstance().isDisabledByDefault()){
            return new CustomWebviewX5(context);
        } else {
            return new CustomWebview(context);
        }
    }

    /**
     * True only for the two listed AppConfig.SIDEID values.
     */
    public static boolean isSpecialVersion() {
        return AppConfig.SIDEID == 1820 || AppConfig.SIDEID == 5119;
    }
}
