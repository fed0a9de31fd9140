/*
 * Checks WeatherUtils.getWeatherIcon: the exact two-digit code "01" gives its mipmap id, while the
 * unpadded "1", null and the unmapped "99" all give 0.
 */
package com.pelmevex.app204634.wedgit.WeatherView;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app204634.R;

import org.junit.Test;

/** Weather codes map to their icon only as exact two-digit codes; anything else has no icon. */
public class WeatherUtilsTest {

    @Test
    public void twoDigitCodesOnly() {
        assertEquals(R.mipmap.ic_weather_01, WeatherUtils.getWeatherIcon("01"));
        assertEquals(0, WeatherUtils.getWeatherIcon("1"));
        assertEquals(0, WeatherUtils.getWeatherIcon(null));
        assertEquals(0, WeatherUtils.getWeatherIcon("99"));
    }
}
