/*
 * Holds one app-wide weather entity behind a lazily created singleton, and offers static helpers
 * that map a weather code string to an icon resource id and convert between dp, sp and pixels.
 * Callers reach the shared entity through getInstance, then read it with getWeatherEntity or
 * replace it with setWeatherEntity.
 */
package com.pelmevex.app204634.wedgit.WeatherView;

import android.content.Context;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.weather.HomeWeatherEntity;
import com.miterix.utilslibrary.StringUtils;

public class WeatherUtils {
    private HomeWeatherEntity weatherEntity;

    /**
     * This field is public and static, so other code can read or overwrite it directly without
     * going through getInstance.
     */
    public static WeatherUtils weatherUtils;
    public boolean hasChanged = false;
    /**
     * The outer null test avoids locking once the instance exists. The inner test, run under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static WeatherUtils getInstance(){
        if (weatherUtils == null){
            synchronized (WeatherUtils.class){
                if (weatherUtils == null){
                    weatherUtils = new WeatherUtils();
                }
            }
        }
        return weatherUtils;
    }

    /**
     * Creates an empty entity on demand, so this never returns null. After setWeatherEntity(null),
     * the next call creates a fresh entity.
     */
    public HomeWeatherEntity getWeatherEntity() {
        if (weatherEntity == null) {
            weatherEntity = new HomeWeatherEntity();
        }
        return weatherEntity;
    }

    public void setWeatherEntity(HomeWeatherEntity weatherEntity) {
        this.weatherEntity = weatherEntity;
    }

    // 根据天气代码返回对应图标资源，未知代码返回 0
    public static int getWeatherIcon(String num){
        if (StringUtils.isEmpty(num)){
            return 0;
        }

        // Codes must match exactly, so "1" or " 01" fall through to 0. Only 00 to 31, 53, 301 and
        // 302 have icons.
        switch (num){
            case "00":
                return R.mipmap.ic_weather_00;
            case "01":
                return R.mipmap.ic_weather_01;
            case "02":
                return R.mipmap.ic_weather_02;
            case "03":
                return R.mipmap.ic_weather_03;
            case "04":
                return R.mipmap.ic_weather_04;
            case "05":
                return R.mipmap.ic_weather_05;
            case "06":
                return R.mipmap.ic_weather_06;
            case "07":
                return R.mipmap.ic_weather_07;
            case "08":
                return R.mipmap.ic_weather_08;
            case "09":
                return R.mipmap.ic_weather_09;
            case "10":
                return R.mipmap.ic_weather_10;
            case "11":
                return R.mipmap.ic_weather_11;
            case "12":
                return R.mipmap.ic_weather_12;
            case "13":
                return R.mipmap.ic_weather_13;
            case "14":
                return R.mipmap.ic_weather_14;
            case "15":
                return R.mipmap.ic_weather_15;
            case "16":
                return R.mipmap.ic_weather_16;
            case "17":
                return R.mipmap.ic_weather_17;
            case "18":
                return R.mipmap.ic_weather_18;
            case "19":
                return R.mipmap.ic_weather_19;
            case "20":
                return R.mipmap.ic_weather_20;
            case "21":
                return R.mipmap.ic_weather_21;
            case "22":
                return R.mipmap.ic_weather_22;
            case "23":
                return R.mipmap.ic_weather_23;
            case "24":
                return R.mipmap.ic_weather_24;
            case "25":
                return R.mipmap.ic_weather_25;
            case "26":
                return R.mipmap.ic_weather_26;
            case "27":
                return R.mipmap.ic_weather_27;
            case "28":
                return R.mipmap.ic_weather_28;
            case "29":
                return R.mipmap.ic_weather_29;
            case "30":
                return R.mipmap.ic_weather_30;
            case "31":
                return R.mipmap.ic_weather_31;
            case "53":
                return R.mipmap.ic_weather_53;
            case "301":
                return R.mipmap.ic_weather_301;
            case "302":
                return R.mipmap.ic_weather_302;
        }
        return 0;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        final float scale = context.getResources().getDisplayMetrics().density; return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding in reverse. For example, 100 px at density 3 gives 33.33 + 0.5, which
     * truncates to 33.
     */
    public static int px2dip(Context context, float pxValue) { final float scale = context.getResources().getDisplayMetrics().density; return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 根据手机分辨率从SP 转成PX
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity also reflects the user's font size setting, so the same sp value yields
        // more pixels when system text is enlarged. For example, 14 sp at 3.3 gives 46.2 + 0.5,
        // which becomes 46.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity; return (int) (spValue * fontScale + 0.5f);
    }

}
