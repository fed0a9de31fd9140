/*
 * Checks whether location providers are on and converts coordinates between WGS84, GCJ02 and BD09,
 * always returning {latitude, longitude}. WGS84 to GCJ02 is the one forward formula. It adds
 * offsets built by transformLat and transformLon, and it does so only inside the rectangle that
 * outOfChina tests. GCJ02 to WGS84 reuses that forward step to estimate the offset, and BD09 to
 * WGS84 chains BD09 to GCJ02 with that reverse step.
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.location.LocationManager;

/**
 * 类名称: GPSUtils
 * 功能备注:定位开关判断和WGS84、GCJ02、BD09坐标互转，结果为{纬度, 经度}
 */
public class GPSUtils {

    private static final double PI = 3.1415926535897932384626;
    /**
     * X_PI scales PI by 3000/180 and is used only by the BD09 conversion.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private GPSUtils() {
    }

    /**
     * GPS或网络定位任一打开即为打开
     */
    public static boolean isOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * WGS84转GCJ02，国外坐标不变
     */
    public static double[] gps84_To_Gcj02(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // Both raw offsets are computed from the point's distance to longitude 105 and latitude
        // 35, passed as (x, y).
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The raw offsets are scaled into degrees by terms built from A, EE and sin(latitude). The
        // longitude term also divides by cos(latitude), so the same raw offset becomes more
        // degrees of longitude at higher latitudes.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * GCJ02转WGS84，按偏移量反算，误差在米级
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] gps = gps84_To_Gcj02(lat, lon);
        // Approximates the inverse as the point minus the forward shift measured at that point. If
        // the forward step moved latitude 39.9 to 39.9014, this would return 79.8 - 39.9014 =
        // 39.8986. Points outside the rectangle come back unchanged.
        return new double[]{lat * 2 - gps[0], lon * 2 - gps[1]};
    }

    public static double[] bd09_To_Gcj02(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        // Removes fixed offsets, then treats (x, y) as a vector whose length and angle get small
        // sine and cosine corrections before converting back. Because y came from latitude,
        // z*sin(theta) is the latitude. This step has no rectangle check.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public static double[] bd09_To_gps84(double bdLat, double bdLon) {
        double[] gcj02 = bd09_To_Gcj02(bdLat, bdLon);
        return gcj02_To_Gps84(gcj02[0], gcj02[1]);
    }

    private static boolean outOfChina(double lat, double lon) {
        // The test is a plain longitude/latitude box, and any point outside it skips the shift in
        // both directions.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
