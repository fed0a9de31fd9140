/*
 * Pairs a brief index level with a detailed advice text, both Strings stored as given.
 */
package com.pelmevex.app204634.entity.weather;

public class WeatherAdviseEntity {
    private String brief; /*指数等级*/
    private String detail; /*建议*/

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
