/*
 * Describes one hourly weather entry: a time label, the temperature both as an int and as text, an
 * icon reference and a weather code, all with plain accessors.
 */
package com.pelmevex.app204634.entity.weather;

public class WeatherHourEntity {
    private String time;
    /**
     * The int and String temperatures are stored separately and setting one never updates the
     * other, so both must be set to stay consistent. For example, after only setTemperature("5"),
     * getTemperature_int still returns 0.
     */
    private int temperature_int;
    private String temperature;
    private String weather_pic;
    private String weather_code;

    public void setTime(String time){
        this.time = time;
    }

    public String getTime(){
        return this.time;
    }

    public void setTemperature_int(int temperature_int){
        this.temperature_int = temperature_int;
    }

    public int getTemperature_int(){
        return this.temperature_int;
    }

    public void setTemperature(String temperature){
        this.temperature = temperature;
    }

    public String getTemperature(){
        return this.temperature;
    }

    public void setWeather_pic(String weather_pic){
        this.weather_pic = weather_pic;
    }

    public String getWeather_pic(){
        return this.weather_pic;
    }

    public void setWeather_code(String weather_code){
        this.weather_code = weather_code;
    }

    public String getWeather_code(){
        return this.weather_code;
    }
}
