/*
 * Carries one city's weather detail: current conditions as strings, three daily entries t1 to t3,
 * hourly and advice lists, and a list of WeatherAdEntity items. Besides the accessors it offers
 * two lookups that turn a solar-term name or a weather code string into an R.mipmap resource id.
 * Each lookup returns 0 when nothing matches. Neither lookup reads the object's fields, so they
 * give the same answer on any instance.
 */
package com.pelmevex.app204634.entity.weather;

import com.pelmevex.app204634.R;

import java.io.Serializable;
import java.util.List;

public class WeatherDetailDataEntity {
    private String city_name; /*城市*/
    private String weather_pic; /*背景图*/
    private String area; /* 省份/直辖市 */
    private String weather; /*天气状况*/
    /**
     * Kept as text, so any comparison or arithmetic needs the caller to parse it first.
     */
    private String temperature; /* 当前温度 */
    private String wind_direction; /* 风向 */
    private String wind_power; /*风力 */
    private String uv; /* 紫外线 */
    private String uv_power;
    private String air; /* 空气质量指数 */
    private String air_quality;
    private String season; /* 季节 */
    /**
     * t1 to t3 are separate fields rather than a list, so code that walks the days must read each
     * one and handle a null day.
     */
    private WeatherThreeDayEntity t1;/* 今天 */
    private WeatherThreeDayEntity t2;/* 明天 */
    private WeatherThreeDayEntity t3;/* 后天 */
    /**
     * Null until set, and an empty list and null are distinct states that callers must both
     * handle.
     */
    private List<WeatherHourEntity> hourData; /* 逐小时数据 */
    private List<WeatherAdviseEntity> advices;/**今日/近期生活指数*/
    private String city_id;/*城市ID*/
    private String advice;/**生活指数建议*/
    private String weather_info; /*处理过的天气状况*/
    /**
     * A string rather than a number, which matches the form getWeatherHeadBgImg expects, where
     * exact text such as "03" matters.
     */
    private String weather_code; /*天气代码*/
    private String lunar;/*农历信息*/
    /**
     * Null until setAd is called, and each element needs an outer instance because WeatherAdEntity
     * is an inner class.
     */
    private List<WeatherAdEntity> ad;

    public List<WeatherAdEntity> getAd() {
        return ad;
    }

    public void setAd(List<WeatherAdEntity> ad) {
        this.ad = ad;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public String getWeather_info() {
        return weather_info;
    }

    public void setWeather_info(String weather_info) {
        this.weather_info = weather_info;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_power(String wind_power) {
        this.wind_power = wind_power;
    }

    public String getWind_power() {
        return wind_power;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getUv() {
        return uv;
    }

    public void setUv_power(String uv_power) {
        this.uv_power = uv_power;
    }

    public String getUv_power() {
        return uv_power;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public String getAir() {
        return air;
    }

    public void setAir_quality(String air_quality) {
        this.air_quality = air_quality;
    }

    public String getAir_quality() {
        return air_quality;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSeason() {
        return season;
    }

    public void setT1(WeatherThreeDayEntity t1) {
        this.t1 = t1;
    }

    public WeatherThreeDayEntity getT1() {
        return t1;
    }

    public void setT2(WeatherThreeDayEntity t2) {
        this.t2 = t2;
    }

    public WeatherThreeDayEntity getT2() {
        return t2;
    }

    public void setT3(WeatherThreeDayEntity t3) {
        this.t3 = t3;
    }

    public WeatherThreeDayEntity getT3() {
        return t3;
    }

    public void setHourData(List<WeatherHourEntity> hourData) {
        this.hourData = hourData;
    }

    public List<WeatherHourEntity> getHourData() {
        return hourData;
    }

    public void setAdvices(List<WeatherAdviseEntity> advices) {
        this.advices = advices;
    }

    public List<WeatherAdviseEntity> getAdvices() {
        return advices;
    }
    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * WeatherDetailDataEntity and is created through one, as in outer.new WeatherAdEntity().
     */
    public class WeatherAdEntity implements Serializable{
        /**
         * The fixed serialVersionUID keeps earlier serialized forms readable while the fields stay
         * compatible. Changing the number makes those forms fail to deserialize.
         */
        private static final long serialVersionUID = 6339852998804395470L;
        private int id;
        private String name;
        private String img;
        private int is_ad;
        private String url;
        private String desc;
        /**
         * Plain ints that default to 0 when not set, so 0 cannot be told apart from an absent
         * value.
         */
        private int to_type;
        private int to_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTo_type() {
            return to_type;
        }

        public void setTo_type(int to_type) {
            this.to_type = to_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }
    }
    /**
     * 获取节气图标
     */
    public int getWeatherTermImg(String term){
        // Matches the 24 solar term names exactly, in calendar order starting from 立春, and maps
        // them to text_weather_term_1 through text_weather_term_24 in the same order, so 春分 gives
        // text_weather_term_4. A null term throws NullPointerException, as any switch on a null
        // String does.
        switch (term){
            case"立春":
                return R.mipmap.text_weather_term_1;
            case"雨水":
                return R.mipmap.text_weather_term_2;
            case"惊蛰":
                return R.mipmap.text_weather_term_3;
            case"春分":
                return R.mipmap.text_weather_term_4;
            case"清明":
                return R.mipmap.text_weather_term_5;
            case"谷雨":
                return R.mipmap.text_weather_term_6;
            case"立夏":
                return R.mipmap.text_weather_term_7;
            case"小满":
                return R.mipmap.text_weather_term_8;
            case"芒种":
                return R.mipmap.text_weather_term_9;
            case"夏至":
                return R.mipmap.text_weather_term_10;
            case"小暑":
                return R.mipmap.text_weather_term_11;
            case"大暑":
                return R.mipmap.text_weather_term_12;
            case"立秋":
                return R.mipmap.text_weather_term_13;
            case"处暑":
                return R.mipmap.text_weather_term_14;
            case"白露":
                return R.mipmap.text_weather_term_15;
            case"秋分":
                return R.mipmap.text_weather_term_16;
            case"寒露":
                return R.mipmap.text_weather_term_17;
            case"霜降":
                return R.mipmap.text_weather_term_18;
            case"立冬":
                return R.mipmap.text_weather_term_19;
            case"小雪":
                return R.mipmap.text_weather_term_20;
            case"大雪":
                return R.mipmap.text_weather_term_21;
            case"冬至":
                return R.mipmap.text_weather_term_22;
            case"小寒":
                return R.mipmap.text_weather_term_23;
            case"大寒":
                return R.mipmap.text_weather_term_24;
            // Any other text gives 0, including an empty string or a name with surrounding spaces.
            // 0 is not a valid resource id, so a caller must check for it before loading an image.
            default:
                return 0;
        }
    }

    /**
     * 获取头部背景图
     */
    public int getWeatherHeadBgImg(String code){
        // Compares codes as exact strings, so two-digit codes need their leading zero: "03" gives
        // bg_rain but "3" falls to the default. Several codes share one background, for example
        // "301" belongs to the rain group and "302" to the snow group. A null code throws
        // NullPointerException.
        switch (code){
            case"00":
                return R.mipmap.bg_sunny;
            case"01":
                return R.mipmap.bg_cloud;
            case"02":
                return R.mipmap.bg_overcast;
            case "03":
            case "06":
            case "07":
            case "08":
            case "09":
            case "10":
            case "11":
            case "12":
            case "19":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            // The match is on the whole string, so "301" is its own case and does not reach "30",
            // which gives bg_fog.
            case "301":
                return R.mipmap.bg_rain;
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "26":
            case "27":
            case "28":
            case "302":
                return R.mipmap.bg_snow;
            case "04":
            case "05":
                return R.mipmap.bg_thunder;
            // This fog group is the only one holding a code above 31 outside the 300s, namely
            // "53".
            case "18":
            case "20":
            case "29":
            case "30":
            case "31":
            case "53":
                return R.mipmap.bg_fog;
            // Unlisted codes such as "32" or "52" return 0, meaning no background resource.
            default:
                return 0;
        }
    }
}
