/*
 * Holds a place's city, district and province as plain strings with matching getters and setters;
 * each is null until set, and no value is checked.
 */
package com.cyrofen.base.entity;

public class AddressComponentEntity {
    private String city;
    private String district;
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
