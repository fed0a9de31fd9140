/*
 * Builds a small fastjson object with the app name, version name and version code, and returns it
 * as a JSON string for the app_info field of a reply.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.miterix.utilslibrary.AppUtils;

/**
 * The app_info field of a reply: the app's name and version as JSON.
 */
public class AppInfoUtils {

    public static String getAppInfo(Context context) {
        JSONObject info = new JSONObject();
        info.put("app_name", AppUtils.getAppName(context));
        info.put("version_name", AppUtils.getVersionName(context));
        info.put("version_code", AppUtils.getVersionCode(context));
        return info.toJSONString();
    }
}
