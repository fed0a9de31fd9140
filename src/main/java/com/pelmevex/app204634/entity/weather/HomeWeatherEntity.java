/*
 * Holds the weather shown for one city: its name, a weather text, a code, a picture string and an
 * int type, all stored as given.
 */
package com.pelmevex.app204634.entity.weather;

public class HomeWeatherEntity {
    private String city_name;
    private String weather;
    /**
     * weather_code is a String and weather_type is an int; the two are set independently, so
     * nothing here keeps them consistent.
     */
    private String weather_code;
    private String weather_pic;
    private int weather_type;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
