/*
 * Reads Umeng ids through the application context and turns null into an empty string, so callers
 * never get null.
 */
package com.cyrofen.base.util

import com.miterix.utilslibrary.ApplicationUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

/**
 * 友盟设备标识
 */
object UmengUtils {

    @JvmField
    val instance: UmengUtils = this

    /**
     * 推送的deviceToken，未注册为空串
     */
    @JvmStatic
    fun getDeviceToken(): String {
        return PushAgent.getInstance(ApplicationUtils.getApp()).registrationId ?: ""
    }

    @JvmStatic
    fun getUmid(): String {
        return UMConfigure.getUMIDString(ApplicationUtils.getApp()) ?: ""
    }

    fun getUmengId(): String = getUmid()
}
