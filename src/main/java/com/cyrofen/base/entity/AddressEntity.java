/*
 * Keeps an address text with its latitude and longitude, set and read through plain accessors.
 */
package com.cyrofen.base.entity;

/**
 * The value of a classify publish form's address field (kept as JSON): the text and its place.
 */
public class AddressEntity {

    private String address;
    /**
     * Both coordinates default to 0.0 when never set, which cannot be told apart from a real zero.
     */
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
