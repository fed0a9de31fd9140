/*
 * Groups web view setup. It reads the oversea-site flag from resources, reports
 * MyApplication.canUseX5, forwards web view setup to ThirdPartySdkInitializer, and starts the X5
 * core through QbSdk.
 */
package com.pelmevex.app204634.util;

import android.content.Context;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ResourceUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class X5WebInit {

    public final static String TAG = "r";

    public static boolean isOverseaSite() {
        return ResourceUtils.getBoolean(R.bool.site_from_oversea);
    }

    public static boolean getInitState() {
        return MyApplication.canUseX5;
    }

    /**
     * initWebView and initWebViewEnv both end in ThirdPartySdkInitializer.initSdks with the same
     * arguments.
     */
    public static void initWebView(Context context, boolean property) {
        initWebViewEnv(context, property);
    }

    public static void initWebViewEnv(Context context, boolean property) {
        ThirdPartySdkInitializer.initSdks(context, property);
    }

    public static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        // The TBS settings and the download flag are applied before QbSdk.initX5Environment so
        // that start-up runs with them; the callback receives the start-up result.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);//非wifi情况下，主动下载x5内核
        QbSdk.initX5Environment(context, callback);
    }
}
