/*
 * One shared instance with two plain public flags; this class never resets them, so readers clear
 * them after acting on them.
 */
package com.cyrofen.base.util;

/**
 * Weather flags shared by the weather screens: the chosen city changed and the weather shown
 * needs a new request.
 */
public class WeatherConfig {
    private static final WeatherConfig INSTANCE = new WeatherConfig();

    public boolean needRefresh;
    public boolean cityChanged;

    public static WeatherConfig getInstance() {
        return INSTANCE;
    }
}
