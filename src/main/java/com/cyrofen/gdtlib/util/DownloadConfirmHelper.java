/*
 * Holds a flag and one shared listener for the ads SDK's download confirmation. The listener
 * answers each request by cancelling through its callback, without reading the activity, scene or
 * info URL.
 */
package com.cyrofen.gdtlib.util;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether the ads ask before downloading an app with a dialog of ours; while it is off, the SDK
 * shows its own confirmation and the listener is not installed.
 */
public class DownloadConfirmHelper {
    public static boolean USE_CUSTOM_DIALOG = false;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            // A null callback is skipped, so that request is neither cancelled nor confirmed.
            if (callBack != null) {
                callBack.onCancel();
            }
        }
    };
}
