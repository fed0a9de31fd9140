/*
 * Holds one day of a multi-day forecast in DataEntity: date, weekday, weather text, weather code
 * and a temperature range, all as Strings.
 */
package com.pelmevex.app204634.entity.weather;

public class Weather15DayEntity {
    public static class DataEntity {
        /**
         * date and week are separate strings set independently, so nothing ensures the weekday
         * matches the date.
         */
        private String date; /*日期*/
        private String week; /*星期*/
        private String weather; /*天气状况*/
        private String weather_code; /*天气代码*/
        /**
         * The range is one String, so any low and high values must be split out elsewhere; nothing
         * here parses it.
         */
        private String temperature; /*温度范围*/

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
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

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
