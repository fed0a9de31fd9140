// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.DateUtils (closed SDK, not served
// here): today's and yesterday's bounds, and a message time written as the SDK writes it (the time of
// day for today, "yesterday" and the time, else the date and time).
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static TimeInfo getTodayStartAndEndTime() {
        Calendar start = startOfToday();
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        return new TimeInfo(start.getTimeInMillis(), end.getTimeInMillis());
    }

    public static TimeInfo getYesterdayStartAndEndTime() {
        Calendar start = startOfToday();
        start.add(Calendar.DAY_OF_MONTH, -1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        return new TimeInfo(start.getTimeInMillis(), end.getTimeInMillis());
    }

    public static String getTimestampString(Date messageDate) {
        boolean isChinese = Locale.getDefault().getLanguage().contains("zh");
        long messageTime = messageDate.getTime();
        String format;
        TimeInfo today = getTodayStartAndEndTime();
        if (messageTime >= today.getStartTime() && messageTime <= today.getEndTime()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(messageDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            format = "HH:mm";
            if (isChinese) {
                if (hour > 17) {
                    format = "晚上 hh:mm";
                } else if (hour <= 6) {
                    format = "凌晨 hh:mm";
                } else if (hour > 11) {
                    format = "下午 hh:mm";
                } else {
                    format = "上午 hh:mm";
                }
            }
        } else {
            TimeInfo yesterday = getYesterdayStartAndEndTime();
            if (messageTime >= yesterday.getStartTime() && messageTime <= yesterday.getEndTime()) {
                // In English, yesterday shows as month-day and time, the same as older days, while
                // the Hyphenate SDK writes "Yesterday" and the time.
                format = isChinese ? "昨天 HH:mm" : "MM-dd HH:mm";
            } else {
                // For older days in English the Hyphenate SDK uses the short month name, pattern
                // "MMM dd HH:mm", rather than "MM-dd HH:mm".
                format = isChinese ? "M月d日 HH:mm" : "MM-dd HH:mm";
            }
        }
        return new SimpleDateFormat(format, isChinese ? Locale.CHINA : Locale.US).format(messageDate);
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
