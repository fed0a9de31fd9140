/*
 * Static startup helpers that set up third-party libraries: the Fresco image pipeline with a
 * configuration chosen by Android version, push registration passed on to UmengInitUtils, and the
 * X5 web kernel through QbSdk. The SSL-dialog check reads a boolean config resource. The methods
 * share no state.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app204634.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.smtt.sdk.QbSdk;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.HashMap;

public class InitUtils {
    private static final String TAG = "InitUtils";

    public static void initFresco(Context context, String appid) {
        // Devices below Lollipop (API 21) get ImageLoader's old-version config. Newer devices get
        // the fixed config. Both configs are built from the same context and appid.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Fresco.initialize(context, ImageLoader.getOldVersionFrescoConfig(context, appid));
        } else {
            Fresco.initialize(context, ImageLoader.getFrescoConfigFix(context, appid));
        }

    }

    public static boolean IsShowSSLDialog() {
        return ResourceUtils.getBooleanFromConfig(R.bool.site_from_oversea);
    }


    /**
     * 初始化推送
     *
     * @param context
     */
    public static void initPush(Context context) {
        // Push setup is only this one delegate call, so any further push provider would be added
        // here.
        initUmengPush(context);
    }

    /**
     * 初始化友盟推送
     *
     * @param context
     */
    public static void initUmengPush(Context context) {
        UmengInitUtils.initPush(context);
    }

    public static void initX5(Context context, QbSdk.PreInitCallback preInitCallback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The loader flags are handed to QbSdk before initX5Environment below. The code keeps that
        // order.
        QbSdk.initTbsSettings(map);
        //允许非wifi环境下下载内核
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, preInitCallback);
    }

}
