/*
 * Shared WebView helpers. The first builds either the X5 or the system WebView, chosen by a stored
 * setting. The other two answer page permission requests through the engine-neutral wrappers:
 * microphone requests go through a confirmation dialog and a runtime permission request, and
 * geolocation requests are allowed only for whitelisted origins that also hold the location
 * permission. Each answer goes back through the wrapper's grant, deny or invoke method.
 */
package com.pelmevex.app204634.webviewlibrary;

import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.PermissionUtil;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

public class WebviewUtils {
    /**
     * Both concrete classes implement IWebView, so callers depend on that interface only.
     */
    public static IWebView getWebview(Context context) {
        boolean use_x5_core = BaseSettingUtils.getInstance().getUse_x5_core();
        return use_x5_core ? new CustomWebviewX5(context) : new CustomWebview(context);
    }

    /**
     * Only the audio-capture resource is acted on; requests for other resources take no branch
     * here.
     */
    public static void dealWithPermissionRequest(Context mContext, AbsPersmissionRequest request) {
        String[] resources = request.getResources();
        for (String r : resources) {
            // The system constant is also compared against strings from X5 requests.
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(r)) {
                if (XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO)) {
                    // Grants the whole requested resource array, not just audio, when the app
                    // already holds RECORD_AUDIO.
                    request.grant(request.getResources());
                } else {
                    // Without the permission, a two-button dialog explains why the microphone is
                    // needed before the system prompt appears.
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    String tips = "申请录音权限，用于录制视频和发送语音消息";
                    String okBtn = "确定";
                    String cancelBtn = "取消";
                    dialog.showInfo(tips, okBtn, cancelBtn);
                    dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    // Cancel only dismisses the dialog; neither grant nor deny is called on the
                    // request.
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The dialog is dismissed first, then XXPermissions asks for
                            // RECORD_AUDIO, and the web request is answered from its callback.
                            XXPermissions.with(mContext).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is false when only part of the requested permissions was
                                    // granted, and that case is treated as a denial.
                                    if (all) {
                                        request.grant(request.getResources());
                                    } else {
                                        request.deny();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    request.deny();
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Answers with retain false in every branch, so the WebView does not remember the decision and
     * the same origin is checked again on its next request.
     */
    public static void dealWithGeoPermission(final String origin, final CommonGeoLocationCallBack callback) {
        // Origins outside the whitelist are refused at once without any runtime permission prompt.
        boolean inWhiteList = SystemCookieUtil.isInWhiteList(origin);
        if (inWhiteList) {
            // The location permission check runs against whatever activity is currently on top.
            PermissionUtil.checkGpsPermissionWithCallBack(ApplicationUtils.getTopActivity(), new PermissionUtil.GpsPerssionCallBackListener() {
                @Override
                public void hasPermission() {
                    callback.invoke(origin, true, false);
                }

                @Override
                public void noPermission() {
                    callback.invoke(origin, false, false);
                }
            });
        } else {
            callback.invoke(origin, false, false);
        }
    }
}
