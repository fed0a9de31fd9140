/*
 * Writes one error line under the tag PushSwitch and has no other effect; it neither throws nor
 * returns a value.
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.LogUtils;

/**
 * 厂商推送的开关提示
 */
public class PushSwitch {

    /**
     * 魅族推送缺少appId或appKey时不注册，只记日志
     */
    public static void onMissingAppKey() {
        LogUtils.error("PushSwitch", "meizu push appId or appKey is empty");
    }
}
