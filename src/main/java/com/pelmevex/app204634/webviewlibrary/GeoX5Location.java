/*
 * Adapts the X5 engine's GeolocationPermissionsCallback to CommonGeoLocationCallBack so the same
 * geolocation handling serves the X5 WebView.
 */
package com.pelmevex.app204634.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class GeoX5Location implements CommonGeoLocationCallBack {
    GeolocationPermissionsCallback callback;

    public GeoX5Location(GeolocationPermissionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        // A null wrapped callback makes invoke do nothing.
        if (callback == null) return;
          callback.invoke(origin, allow, retain);
    }
}
