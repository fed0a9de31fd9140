/*
 * Mutable holder for one city record, with a nullable Long id and string fields for city, area and
 * province; CityInfoEntityHelper stores it through BaseDbHelper. Each getter returns what its
 * setter last stored, and null until then.
 */
package com.miterix.dbhelper.model;

public class CityInfoEntity {
    /**
     * A boxed Long, matching the helper's Long key type, and separate from city_id, which is a
     * String.
     */
    private Long id;
    private String city_id;
    private String city_name;
    private String area_code;
    private String area_name;
    /**
     * prov and province are independent, so setting one leaves the other as it was.
     */
    private String prov;
    private String province;

    public CityInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
