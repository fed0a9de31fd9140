/*
 * Holds one day's weather summary: condition, code, temperature range and air quality, each a
 * String stored without parsing.
 */
package com.pelmevex.app204634.entity.weather;

public class WeatherThreeDayEntity {
    private String weather; /*天气状况*/
    private String weather_code; /*天气代码*/
    private String temperature; /*温度范围*/
    /**
     * Unlike Weather15DayEntity, this type carries air_quality but has no date or week field.
     */
    private String air_quality; /*空气质量*/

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

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getAir_quality() {
        return air_quality;
    }

    public void setAir_quality(String air_quality) {
        this.air_quality = air_quality;
    }
}
