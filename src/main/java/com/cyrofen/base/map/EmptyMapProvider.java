/*
 * No-op IMapServiceProvider that MapProviderManager returns when no map provider is stored. Every
 * method has an empty body, so nothing is drawn and no PoiDataListener, LocationListener or
 * MapStateChangeListener is ever called.
 */
package com.cyrofen.base.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class EmptyMapProvider implements IMapServiceProvider {
    @Override
    public void initSdk(Context mContext, String key) {

    }

    @Override
    public void initMap(Bundle bundle, Context mContext, FrameLayout frameLayout, MapStateChangeListener mapStateChangeListener) {

    }

    /**
     * Returns without calling poiDataLister, so a caller that shows a loading state until results
     * arrive gets no reply from this class.
     */
    @Override
    public void getPoiData(Context mContext, String city, double latitude, double longitude, PoiDataListener poiDataLister) {

    }

    @Override
    public void getPoiDataWithKey(Context mContext, String city, String key, PoiDataListener poiDataListener) {

    }

    @Override
    public void getLocation(Context mContext, LocationListener locationListener) {

    }

    @Override
    public void zoomInMapView() {

    }

    @Override
    public void zoomOutMapView() {

    }

    @Override
    public void move2MyLocation(double latitude, double longitude) {

    }

    @Override
    public void addMarkersToMap(double latitude, double longitude, int res) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
