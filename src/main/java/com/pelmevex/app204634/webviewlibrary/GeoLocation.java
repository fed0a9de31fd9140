/*
 * Adapts the system WebView's GeolocationPermissions.Callback to CommonGeoLocationCallBack so
 * WebviewUtils can answer it without knowing the engine.
 */
package com.pelmevex.app204634.webviewlibrary;

import android.webkit.GeolocationPermissions;

public class GeoLocation implements CommonGeoLocationCallBack {
    GeolocationPermissions.Callback callback;

    public GeoLocation(GeolocationPermissions.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        // A null wrapped callback makes invoke do nothing.
        if (callback == null) return;
        callback.invoke(origin, allow, retain);
    }
}
