/*
 * Holds a single HomeWeatherEntity, which stays null until setWeather is called.
 */
package com.pelmevex.app204634.entity.weather;

public class WeatherEntity {
    private HomeWeatherEntity weather;

    public HomeWeatherEntity getWeather() {
        return weather;
    }

    public void setWeather(HomeWeatherEntity weather) {
        this.weather = weather;
    }
}
