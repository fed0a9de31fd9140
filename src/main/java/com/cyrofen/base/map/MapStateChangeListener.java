/*
 * Callback that receives a latitude and longitude pair from the map provider.
 */
package com.cyrofen.base.map;

public interface MapStateChangeListener {
    void getData(double cLatitude, double cLongitude);
}
