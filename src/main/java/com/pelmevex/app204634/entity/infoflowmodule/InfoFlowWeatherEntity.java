/*
 * Holds a weather summary: city, icon, a tips text and an int weather_type. The accessors only
 * pass values through; weather_type reads 0 and the strings read null until set.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

public class InfoFlowWeatherEntity {
    private String city;
    private String icon;
    private String tips;
    private int weather_type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
