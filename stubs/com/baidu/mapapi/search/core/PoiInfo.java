// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo (closed SDK, not served
// here): a place from a search; the stand-in searches nothing.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public LatLng location;
}
