package com.miterix.utilslibrary.time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 类名称: DateUtils
 * 功能备注:时间戳和日期字符串互转
 */
public class DateUtils {

    private DateUtils() {
    }

    public static String currentTimestampToStringFormat(String pattern) {
        return timestampToStringFormat(System.currentTimeMillis(), pattern);
    }

    /**
     * @param timestamp 毫秒
     */
    public static String timestampToStringFormat(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * 时间戳字符串按pattern格式化，10位及以下按秒处理；不是数字时原样返回
     */
    public static String format(String timestamp, String pattern) {
        if (timestamp == null) {
            return null;
        }
        String value = timestamp.trim();
        try {
            long time = Long.parseLong(value);
            if (value.length() <= 10) {
                time = time * 1000L;
            }
            return timestampToStringFormat(time, pattern);
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    public static long stringToMillis(String date, DateFormat dateFormat) {
        try {
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 当前时间是否在[startAt, expireAt]内，单位秒
     */
    public static boolean isTimeValid(long startAt, long expireAt) {
        long now = System.currentTimeMillis() / 1000L;
        return now >= startAt && now <= expireAt;
    }

    /**
     * @return 两位月份，如"03"
     */
    public static String getMonths(long timestamp) {
        return timestampToStringFormat(timestamp, "MM");
    }

    /**
     * @return 两位日期，如"09"
     */
    public static String getDays(long timestamp) {
        return timestampToStringFormat(timestamp, "dd");
    }

    public static int getYear(long timestamp) {
        return field(timestamp, Calendar.YEAR);
    }

    /**
     * @return 1-12
     */
    public static int getMonth(long timestamp) {
        return field(timestamp, Calendar.MONTH) + 1;
    }

    public static int getDay(long timestamp) {
        return field(timestamp, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(long timestamp) {
        return field(timestamp, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long timestamp) {
        return field(timestamp, Calendar.MINUTE);
    }

    private static int field(long timestamp, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(field);
    }
}
