package com.cyrofen.qfui.countdown;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The count-down box text: hours, minutes, seconds of the time left. */
public class EasyCountDownFormatTest {

    @Test
    public void timeLeftShowsAsHoursMinutesSeconds() {
        assertEquals("00:00:00", EasyCountDownTextureView.format(0));
        assertEquals("00:00:00", EasyCountDownTextureView.format(-5000));
        assertEquals("00:00:59", EasyCountDownTextureView.format(59_999));
        assertEquals("00:01:00", EasyCountDownTextureView.format(60_000));
        assertEquals("01:01:01", EasyCountDownTextureView.format(3_661_000));
        assertEquals("27:46:40", EasyCountDownTextureView.format(100_000_000));
    }
}
