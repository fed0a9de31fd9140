/*
 * Groups four WeatherAdviseEntity slots named wd, uv, pm and cy with plain accessors. Any slot
 * that is never set stays null, so readers must check each one before use.
 */
package com.pelmevex.app204634.entity.weather;

public class WeatherAdviseAllEntity {
    private WeatherAdviseEntity wd; /*穿衣指数*/
    private WeatherAdviseEntity uv; /*紫外线指数*/
    private WeatherAdviseEntity pm;
    private WeatherAdviseEntity cy;

    public void setWd(WeatherAdviseEntity wd) {
        this.wd = wd;
    }

    public WeatherAdviseEntity getWd() {
        return wd;
    }

    public void setUv(WeatherAdviseEntity uv) {
        this.uv = uv;
    }

    public WeatherAdviseEntity getUv() {
        return uv;
    }

    public void setPm(WeatherAdviseEntity pm) {
        this.pm = pm;
    }

    public WeatherAdviseEntity getPm() {
        return pm;
    }

    public void setCy(WeatherAdviseEntity cy) {
        this.cy = cy;
    }

    public WeatherAdviseEntity getCy() {
        return cy;
    }
}
