/*
 * Defines the contract that location and map back ends implement: one-shot location requests, POI
 * and nearby searches, coordinate conversion and correction, map setup, layers, centering, zoom
 * and lifecycle. Only init, saveLocation and the two-argument requestLocation have default bodies,
 * so an implementation must supply every other method, even if empty.
 */
package location;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.LocationResultEntity;

import java.util.List;

public interface LocationProvider {
    /**
     * 初始化定位服务（地图key、华为poi缓存开关）；不需要key的实现无事可做
     */
    default void init(Context context, String key, boolean huaweiPoiCache) {
    }

    /**
     * 保存定位结果；缓存上次定位的实现保存它，其他实现无事可做
     */
    default void saveLocation(LocationResultEntity data) {
    }

    /**
     * 请求定位（一次）
     */
    void requestLocation(Context context, LocationCallback locationCallback,
                         boolean isNeedToast);

    /**
     * Forwards with isNeedToast set to false.
     */
    default void requestLocation(Context context, LocationCallback locationCallback) {
        requestLocation(context, locationCallback, false);
    }

    /**
     * 地图定位
     */
    void locate(Context context, LocationCallback locationCallback);

    /**
     * 搜索poi
     */
    void searchPoi(Context context, String cityCode, String keyword,
                   PoiCallback poiCallback);

    /**
     * 周边搜索
     */
    void searchNearby(Context context, String keyword,
                      double mLatitude, double mLongitude, PoiCallback poiCallback);

    /**
     * 转换坐标系
     */
    List<Double> convertCoordinate(Double latitude, Double longitude);

    /**
     * 初始化地图
     */
    void initMap(Bundle savedInstanceState, Context context,
                 FrameLayout frameLayout, MapListener mapCallback);

    /**
     * 释放资源
     */
    void release();

    /**
     * 图层显示和隐藏控制
     */
    void showLayer(Context context, String type, boolean visible);

    /**
     * 坐标矫正
     */
    void correctCoordinates(LocationResultEntity data);

    /**
     * 设置中心点
     */
    void setCenter(double mLatitude, double mLongitude);

    /**
     * Takes a point and an integer level; the shown Android implementation ignores all three.
     */
    void setZoom(double mLatitude, double mLongitude, int i);

    /**
     * 销毁地图
     */
    void onDestroy();

    /**
     * 暂停地图
     */
    void onPause();

    /**
     * 重启地图
     */
    void onResume();

    /**
     * 再次启动地图
     */
    void onStart();

    /**
     * 清除地图
     */
    void clear();

    /**
     * 放大地图
     */
    void zoomIn();

    /**
     * 缩小地图
     */
    void zoomOut();
}
