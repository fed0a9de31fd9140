/*
 * Holds a country string and its mobile_prefix string as plain mutable fields. Nothing is
 * validated or trimmed, so empty or null values pass through unchanged.
 */
package com.pelmevex.app204634.entity.login;

public class CountryDetailEntity {
    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
