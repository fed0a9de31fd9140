/*
 * Sends each event to Umeng with an empty attribute map, using the application context so no
 * activity is needed.
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.ApplicationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 统计事件：key 即事件 id，记到友盟统计
 */
public class MediaHelper {

    public static void trackEvent(String key) {
        MobclickAgent.onEventObject(ApplicationUtils.getApp(), key, new HashMap<String, Object>());
    }
}
