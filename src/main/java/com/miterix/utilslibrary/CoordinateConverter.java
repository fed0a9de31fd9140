/*
 * Passes both arguments, latitude first, to GPSUtils.gps84_To_Gcj02 and returns its array
 * unchanged.
 */
package com.miterix.utilslibrary;

/**
 * 类名称: CoordinateConverter
 * 功能备注:系统定位得到的WGS84坐标纠偏为GCJ02，结果为{纬度, 经度}
 */
public class CoordinateConverter {

    private CoordinateConverter() {
    }

    public static double[] convert(double lat, double lon) {
        return GPSUtils.gps84_To_Gcj02(lat, lon);
    }
}
