/*
 * Checks DateUtil's parsing and formatting: zodiac signs at their boundary days, a date string
 * turned into epoch seconds, durations formatted as clock text, the gap test between two messages,
 * and the empty answers for input that can't be read.
 */
package com.pelmevex.app204634.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilTest {

    @Test
    public void constellationBoundaries() {
        // Boundary days: 19 January is still 摩羯座 and 20 January is 水瓶座; the "/" form parses as
        // well as "-".
        assertEquals("摩羯座", DateUtil.getConstellation("1990-01-19"));
        assertEquals("水瓶座", DateUtil.getConstellation("1990/01/20"));
        assertEquals("白羊座", DateUtil.getConstellation("1990-03-21"));
        // 21 December is still 射手座 and 22 December is 摩羯座 again, so the year-end wrap is covered.
        assertEquals("射手座", DateUtil.getConstellation("1990-12-21"));
        assertEquals("摩羯座", DateUtil.getConstellation("1990-12-22"));
        // A string that isn't a date gives an empty string, not an exception.
        assertEquals("", DateUtil.getConstellation("not a date"));
    }

    @Test
    public void birthdayToSeconds() {
        Calendar calendar = Calendar.getInstance();
        // clear zeros every field, so the expected value is midnight of 7 March 1990 in the
        // default time zone, divided down to seconds.
        calendar.clear();
        calendar.set(1990, Calendar.MARCH, 7);
        String seconds = String.valueOf(calendar.getTimeInMillis() / 1000);
        assertEquals(seconds, DateUtil.toTimestamp("1990/03/07"));
        assertEquals(seconds, DateUtil.toTimestamp("1990-03-07"));
        assertEquals("", DateUtil.toTimestamp("unknown"));
    }

    @Test
    public void durationsAndMessageGaps() {
        // 215000 ms is 215 s, 3 min 35 s, shown with two-digit minutes.
        assertEquals("03:35", DateUtil.formatDuration(215000));
        // 3665000 ms is 1 h 1 min 5 s; with hours the hour isn't padded but minutes and seconds
        // are.
        assertEquals("1:01:05", DateUtil.formatDuration(3665000));
        // A 20000 gap passes and a 60000 gap doesn't, so the limit lies between the two.
        assertTrue(DateUtil.isWithinInterval(100000, 120000));
        assertFalse(DateUtil.isWithinInterval(100000, 160000));
        assertEquals("", DateUtil.formatTime(null, "yyyy"));
    }
}
