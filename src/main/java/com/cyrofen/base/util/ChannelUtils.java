/*
 * Reads the channel that Walle wrote into the APK, through WalleChannelReader.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

/**
 * 读取安装包里写入的渠道号，没有时为空
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        return WalleChannelReader.getChannel(context);
    }
}
