/*
 * Checks relative time labels against the current clock, timestamp formatting from milliseconds
 * and from seconds, and month extraction. It also checks the fallback for unparseable input and a
 * validity window given in seconds.
 */
package com.miterix.utilslibrary.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class TimeFormatTest {

    @Test
    public void friendlySpanByNow() {
        long now = System.currentTimeMillis();
        // Half a second ago counts as just now; 30 s and 5 min show their own counts below.
        assertEquals("刚刚", TimeUtils.getFriendlyTimeSpanByNow(now - 500));
        assertEquals("30秒前", TimeUtils.getFriendlyTimeSpanByNow(now - 30 * 1000));
        assertEquals("5分钟前", TimeUtils.getFriendlyTimeSpanByNow(now - 5 * 60 * 1000));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Fixing the time at 12:30 makes the expected label independent of when the test runs.
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        yesterday.set(Calendar.MINUTE, 30);
        assertEquals("昨天12:30", TimeUtils.getFriendlyTimeSpanByNow(yesterday.getTimeInMillis()));
    }

    @Test
    public void timestampFormatting() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2021, Calendar.MARCH, 5, 9, 7, 0);
        long millis = calendar.getTimeInMillis();
        assertEquals("2021-03-05 09:07", DateUtils.timestampToStringFormat(millis, "yyyy-MM-dd HH:mm"));
        // This overload takes seconds as a string, hence the division by 1000.
        assertEquals("2021-03-05 09:07", DateUtils.format(String.valueOf(millis / 1000), "yyyy-MM-dd HH:mm"));
        assertEquals("03", DateUtils.getMonths(millis));
        // Calendar months start at 0, but getMonth returns the month as people count it, and
        // getMonths returns the same number zero-padded.
        assertEquals(3, DateUtils.getMonth(millis));
        // Input that is not a number comes back unchanged.
        assertEquals("not a time", DateUtils.format("not a time", "yyyy"));
    }

    @Test
    public void validWindowInSeconds() {
        long now = System.currentTimeMillis() / 1000;
        assertTrue(DateUtils.isTimeValid(now - 60, now + 60));
        assertFalse(DateUtils.isTimeValid(now + 60, now + 120));
        assertFalse(DateUtils.isTimeValid(now - 120, now - 60));
    }
}
