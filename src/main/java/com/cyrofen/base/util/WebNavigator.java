/*
 * Two separate pieces of H5 support. One is a font scale stored through SpUtils, which
 * WebViewSettingUtil turns into text zoom. The other is a download listener that hands each
 * download url to whatever app handles ACTION_VIEW.
 */
package com.cyrofen.base.util;

import android.content.Intent;
import android.net.Uri;

import com.miterix.qfwebview.OnDownloadStart;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * Text size of the H5 pages (the app's font-size and older-mode settings) and the download links
 * of the pages, which the system browser takes over.
 */
public class WebNavigator {
    private static final String KEY_FONT_SCALE = "web_font_scale";

    public static float getFontScale() {
        // Returns 1.0, normal size, when nothing has been saved.
        return SpUtils.getInstance().getFloat(KEY_FONT_SCALE, 1.0f);
    }

    public static void setFontScale(float fontScale) {
        SpUtils.getInstance().putFloat(KEY_FONT_SCALE, fontScale);
    }

    public static OnDownloadStart getDownloadListener() {
        return new OnDownloadStart() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The new-task flag is needed because the activity is started from the
                    // application context, not an Activity. A failure, such as no app for the url,
                    // is caught and printed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ApplicationUtils.getApp().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
