/*
 * Holds a position as lat and lng strings plus a third string field, so the coordinates stay text
 * and must be parsed before any arithmetic.
 */
package com.cyrofen.base.entity;

public class LocationEntity {
    private String lat;
    private String lng;
    private String string;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
