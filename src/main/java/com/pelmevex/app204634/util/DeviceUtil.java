/*
 * Static helpers, with no instances allowed, that read device strings from android.os.Build. They
 * also look up the wlan0 hardware address through NetworkInterface, giving an empty string when no
 * address is found.
 */
package com.pelmevex.app204634.util;

import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 类名称: DeviceUtil
 * 功能备注:手机品牌、型号、系统版本和MAC地址
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 品牌 型号
     */
    public static String getPhoneType() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 厂商 型号
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * wlan0的MAC地址，取不到为空串
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0, compared ignoring case, is used; if there is
                // none, the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // %02X prints each byte as two uppercase hex digits, treating negative bytes
                    // as unsigned. Example: bytes 0x0A and -1 give "0A:FF:", and removing the last
                    // colon leaves "0A:FF".
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any exception while listing interfaces is printed and leads to "".
            e.printStackTrace();
        }
        return "";
    }
}
