/*
 * Reports the current connection type and the SIM's operator, as strings or small int codes.
 * Connection types come from NetWorkUtils.getNetworkType and are mapped to the CONNECTION_
 * constants. Operator codes come from TelephonyManager.getSimOperator and are grouped into the
 * OPERATOR_ constants. getNetworkType uses the application context, while the int methods use the
 * context they are given.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.network.NetWorkUtils;

/**
 * 类名称: NetworkUtils
 * 功能备注:网络类型和运营商
 */
public class NetworkUtils {

    public static final int CONNECTION_UNKNOWN = 0;
    public static final int CONNECTION_WIFI = 1;
    public static final int CONNECTION_2G = 2;
    public static final int CONNECTION_3G = 3;
    public static final int CONNECTION_4G = 4;
    public static final int CONNECTION_5G = 5;

    public static final int OPERATOR_UNKNOWN = 0;
    public static final int OPERATOR_CHINA_MOBILE = 1;
    public static final int OPERATOR_CHINA_TELECOM = 2;
    public static final int OPERATOR_CHINA_UNICOM = 3;

    private NetworkUtils() {
    }

    /**
     * none、wifi、2g、3g、4g、5g或mobile
     */
    public static String getNetworkType() {
        return NetWorkUtils.getNetworkType(ApplicationUtils.getApp());
    }

    /**
     * 0未知，1wifi，2-5为2G-5G
     */
    public static int getNetworkConnectionType(Context context) {
        // Any type without its own case, such as "mobile" or "none", falls to CONNECTION_UNKNOWN.
        switch (NetWorkUtils.getNetworkType(context)) {
            case NetWorkUtils.NETWORK_WIFI:
                return CONNECTION_WIFI;
            case NetWorkUtils.NETWORK_2G:
                return CONNECTION_2G;
            case NetWorkUtils.NETWORK_3G:
                return CONNECTION_3G;
            case NetWorkUtils.NETWORK_4G:
                return CONNECTION_4G;
            case NetWorkUtils.NETWORK_5G:
                return CONNECTION_5G;
            default:
                return CONNECTION_UNKNOWN;
        }
    }

    /**
     * 0未知，1移动，2电信，3联通，按SIM卡运营商代码判断
     */
    public static int getNetworkOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // A missing telephony service and a null operator both give OPERATOR_UNKNOWN; an empty or
        // unlisted code reaches the default branch with the same result.
        if (operator == null) {
            return OPERATOR_UNKNOWN;
        }
        // The switch compares whole strings, so a code matches only when it equals one of these
        // listed values exactly.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return OPERATOR_CHINA_MOBILE;
            case "46003":
            case "46005":
            case "46011":
                return OPERATOR_CHINA_TELECOM;
            case "46001":
            case "46006":
            case "46009":
                return OPERATOR_CHINA_UNICOM;
            default:
                return OPERATOR_UNKNOWN;
        }
    }
}
