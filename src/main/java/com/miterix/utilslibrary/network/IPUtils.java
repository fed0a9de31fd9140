/*
 * Returns the device's IP address as text. It prefers the Wi-Fi connection info when Wi-Fi is
 * enabled and reports a nonzero address, and otherwise scans the network interfaces. A null
 * context gives an empty string, but the fallback scan can return null.
 */
package com.miterix.utilslibrary.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * @describe: 获取手机或者wifi设备ip
 */
public class IPUtils {
    /**
     * @param context 上下文环境
     * @return 当前手机或者wifi 设备的IP 地址
     */
    public static String getIpAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // 判断WiFi是否开启
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // A zero address from Wi-Fi means none is assigned, so the interface scan is used
            // instead.
            return ipAddress != 0 ? intToIp(ipAddress) : getIpAddress();
        } else {
            return getIpAddress();
        }
    }

    /**
     * 将int 类型的IP 转为String 类型
     */
    private static String intToIp(int i) {
        // The lowest byte becomes the first octet, so 0x0100A8C0 becomes 192.168.0.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    /**
     * 获取ip地址
     *
     * @return String
     */
    private static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The first address in enumeration order that is neither loopback nor
                    // link-local wins, and it can be an IPv6 address.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        // Reached when no interface has a qualifying address or the scan throws.
        return null;
    }
}
