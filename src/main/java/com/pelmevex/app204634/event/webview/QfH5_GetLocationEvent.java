/*
 * Latitude and longitude stay as the strings given to the constructor, so a receiver must parse
 * them if it needs numbers.
 */
package com.pelmevex.app204634.event.webview;

/**
 * A point a web page picked on the map.
 */
public class QfH5_GetLocationEvent {
    private String lat;
    private String lng;

    public QfH5_GetLocationEvent(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
