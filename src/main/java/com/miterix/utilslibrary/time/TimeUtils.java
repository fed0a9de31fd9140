/*
 * Turns a timestamp into a short Chinese relative label. Recent times show seconds or minutes ago,
 * older ones today, yesterday or the day before plus HH:mm, and anything earlier a full date. The
 * string and Date overloads convert to milliseconds and delegate to the long version.
 */
package com.miterix.utilslibrary.time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @describe: 显示时间
 */
public class TimeUtils {
    private final static DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getFriendlyTimeSpanByNow(String formatDate) {
        return getFriendlyTimeSpanByNow(formatDate, DEFAULT_FORMAT);
    }

    public static String getFriendlyTimeSpanByNow(String formatDate, DateFormat dateFormat) {
        return getFriendlyTimeSpanByNow(DateUtils.stringToMillis(formatDate, dateFormat));
    }

    public static String getFriendlyTimeSpanByNow(Date date) {
        return getFriendlyTimeSpanByNow(date.getTime());
    }

    public static String getFriendlyTimeSpanByNow(long timeMillis) {
        long now = System.currentTimeMillis();
        long span = now - timeMillis;
        // Future times get the full %tc date form instead of a relative label.
        if (span < 0) {
            return String.format("%tc", timeMillis);
        }
        // For example, a span of 90,000 ms skips the first two branches and gives 90,000 / 60,000
        // = 1 minute ago.
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        } else if (span < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000));
        } else {
            long wee = getWeeOfToday();
            if (timeMillis >= wee) {
                return String.format("今天%tR", timeMillis);
            } else if (timeMillis >= wee - 24 * 3600000) {
                return String.format("昨天%tR", timeMillis);
            } else if (timeMillis >= wee - 24 * 3600000 * 2) {
                return String.format("前天%tR", timeMillis);
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date(timeMillis);
                return format.format(date);
            }
        }
    }

    /**
     * Gives today's midnight in the default time zone, keeping the current date.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
