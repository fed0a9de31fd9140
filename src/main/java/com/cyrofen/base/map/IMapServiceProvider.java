/*
 * Map contract served by MapProviderManager. It covers SDK setup with a key, map creation inside a
 * FrameLayout, POI search by coordinates or by keyword, and location lookup. It also covers zoom,
 * camera moves and markers, plus onPause, onResume and onDestroy hooks the host calls to match its
 * own lifecycle.
 */
package com.cyrofen.base.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public interface IMapServiceProvider {

    void initSdk(Context mContext, String key);

    void initMap(Bundle bundle, Context mContext, FrameLayout mapContainer, MapStateChangeListener mapStateChangeListener);

    void getPoiData(Context mContext, String city, double latitude, double longitude, PoiDataListener poiDataLister);

    void getPoiDataWithKey(Context mContext, String city, String key ,PoiDataListener poiDataListener);
    void getLocation(Context mContext, LocationListener locationListener);

    void zoomInMapView();

    void zoomOutMapView();

    void move2MyLocation(double lat, double lng);

    void addMarkersToMap(double lat, double lng, int res);

    void onPause();

    void onResume();

    void onDestroy();
}
