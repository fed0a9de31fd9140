/*
 * Carries a location result: an int errorCode, plus latitude and longitude as boxed Double, so
 * either coordinate can be null when absent while errorCode defaults to 0.
 */
package com.pelmevex.app204634.entity;

public class BaiduEntity {
    private int errorCode;
    private Double latitude;
    private Double longitude;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
