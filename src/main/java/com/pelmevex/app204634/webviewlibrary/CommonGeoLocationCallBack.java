/*
 * Engine-neutral callback for answering a page's geolocation request for an origin.
 */
package com.pelmevex.app204634.webviewlibrary;

public interface CommonGeoLocationCallBack {
    void invoke(String origin, boolean allow, boolean retain);
}
