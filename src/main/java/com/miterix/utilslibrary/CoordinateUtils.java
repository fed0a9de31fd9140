/*
 * Converts the app's BD09 coordinates before another map app is launched by delegating to
 * GPSUtils: convert yields GCJ02 and convertForGoogle yields WGS84, both as {latitude, longitude}.
 */
package com.miterix.utilslibrary;

/**
 * 类名称: CoordinateUtils
 * 功能备注:应用内坐标为百度坐标(BD09)，调起其他地图前转换，结果为{纬度, 经度}
 */
public class CoordinateUtils {

    private CoordinateUtils() {
    }

    /**
     * BD09转GCJ02，高德、腾讯地图用
     */
    public static double[] convert(double lat, double lon) {
        return GPSUtils.bd09_To_Gcj02(lat, lon);
    }

    /**
     * BD09转WGS84，谷歌地图用
     */
    public static double[] convertForGoogle(double lat, double lon) {
        return GPSUtils.bd09_To_gps84(lat, lon);
    }
}
