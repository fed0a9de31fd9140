/*
 * Fastjson target for type 5 location content, filled through its setters by
 * QfMessage.getContentObject.
 */
package com.miterix.dbhelper.model.im.content;

/**
 * {"name":"addr","address":"addr","lng":"120.1","lat":"30.2"}
 */
public class QfLocationMessageContent {
    private String name;
    private String address;
    /**
     * lat and lng are doubles while the sample gives them as strings; Fastjson converts numeric
     * text such as "30.2" when setting them.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
