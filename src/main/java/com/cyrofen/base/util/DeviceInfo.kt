/*
 * Reports the device model, the OS version, ANDROID_ID, and a random app device id kept in
 * SpUtils.
 */
package com.cyrofen.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtilsConfig
import java.util.UUID

/**
 * 设备信息
 */
object DeviceInfo {

    /**
     * 首次调用时生成并保存，之后不变
     */
    @JvmStatic
    fun getDeviceId(): String {
        var deviceId = SpUtils.getInstance().getString(SpUtilsConfig.DEVICE_ID, "")
        if (deviceId.isNullOrEmpty()) {
            // The id is 32 hex characters: a random UUID with its four dashes removed. Clearing
            // the app's stored preferences yields a new one.
            deviceId = UUID.randomUUID().toString().replace("-", "")
            SpUtils.getInstance().putString(SpUtilsConfig.DEVICE_ID, deviceId)
        }
        return deviceId
    }

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE

    /**
     * 无法读取IMEI时用ANDROID_ID
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getImei(context: Context?): String {
        // A null context falls back to the application; a null ANDROID_ID is returned as an empty
        // string.
        val ctx = context ?: ApplicationUtils.getApp()
        return Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
