// Stand-in for the maker's map-SDK location provider (closed Baidu location/map SDK, not served here): no location is
// found (every request reports an error), no place is found, no map is drawn.
package com.cyrofen.base.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.LocationResultEntity;

import java.util.ArrayList;
import java.util.List;

import location.LocationCallback;
import location.LocationProvider;
import location.MapListener;
import location.PoiCallback;

public class MapLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, LocationCallback locationCallback, boolean isNeedToast) {
        locationCallback.locationError("定位失败");
    }

    @Override
    public void locate(Context context, LocationCallback locationCallback) {
        locationCallback.locationError("定位失败");
    }

    @Override
    public void searchPoi(Context context, String cityCode, String keyword, PoiCallback poiCallback) {
        poiCallback.getPoiDateError("");
    }

    @Override
    public void searchNearby(Context context, String keyword, double mLatitude, double mLongitude, PoiCallback poiCallback) {
        poiCallback.getPoiDateError("");
    }

    @Override
    public List<Double> convertCoordinate(Double latitude, Double longitude) {
        List<Double> list = new ArrayList<>();
        list.add(latitude);
        list.add(longitude);
        return list;
    }

    @Override
    public void initMap(Bundle savedInstanceState, Context context, FrameLayout frameLayout, MapListener mapCallback) {
    }

    @Override
    public void release() {
    }

    @Override
    public void showLayer(Context context, String type, boolean visible) {
    }

    @Override
    public void correctCoordinates(LocationResultEntity data) {
    }

    @Override
    public void setCenter(double mLatitude, double mLongitude) {
    }

    @Override
    public void setZoom(double mLatitude, double mLongitude, int i) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void zoomIn() {
    }

    @Override
    public void zoomOut() {
    }
}
