/*
 * Holds one located place: adCode and cityCode, the address, city, district and province texts,
 * and latitude and longitude as doubles. Accessors store and return values unchanged.
 */
package com.cyrofen.base.entity;

public class LocationResultEntity {
    /**
     * adCode and cityCode are strings, so leading zeros in a code are kept.
     */
    private String adCode;
    private String address;
    private String city;
    private String cityCode;
    private String district;
    /**
     * Both coordinates default to 0.0 when never set. Unlike in LocationEntity they are numbers,
     * so no parsing is needed.
     */
    private double latitude;
    private double longitude;
    private String province;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
