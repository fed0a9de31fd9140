package com.pelmevex.app204634.util;

import com.hyphenate.util.DateUtils;
import com.hyphenate.util.TimeInfo;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static long toSeconds(long millis) {
        return millis / 1000;
    }


    public static long toMinutes(long millis) {
        return toSeconds(millis) / 60;
    }


    public static long dayToMinutes(int day) {
        // int arithmetic: 1 day gives 1440. Values above about 1,491,308 days overflow before
        // widening to long.
        return day * 24 * 60;
    }

    public static String getNormalDate() {
        // Pattern letters are case-sensitive: HH is a 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
    }


    public static String getTimestampString(Date date) {
        String format = "HH:mm";
        boolean isZh = Locale.getDefault().getLanguage().startsWith("zh");
        long dis = date.getTime();
        // For today, the default "HH:mm" pattern is kept.
        if (isSameDay(dis)) {
        } else if (isYesterday(dis)) {
            if (isZh) {
                format = "昨天 HH:mm";
            } else {
                // "Yesterday" is kept out of the pattern, its letters would be read as date fields
                return "Yesterday " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
            }
        } else {
            if (isZh) {
                // Example: March 5 at 09:07 formats as "3月5日 09:07" in Chinese and "Mar 05 09:07"
                // in English.
                format = "M月d日 HH:mm";
            } else {
                format = "MMM dd HH:mm";
            }
        }
        SimpleDateFormat sdf;
        if (isZh) {
            sdf = new SimpleDateFormat(format, Locale.CHINESE);
        } else {
            sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        }

        return sdf.format(date);
    }

    private static boolean isSameDay(long time) {
        TimeInfo timeInfo = DateUtils.getTodayStartAndEndTime();
        // Both bounds are exclusive, so a time exactly equal to either bound counts as not today.
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }

    private static boolean isYesterday(long time) {
        TimeInfo timeInfo = DateUtils.getYesterdayStartAndEndTime();
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }


    /**
     * Returns true when the stored "yyyy-MM-dd" date is today or later, meaning the guide was
     * already shown today. With nothing stored it returns false. A plain string compare works
     * because the format is fixed-width and zero-padded.
     */
    public static boolean hasShowNotiGuide(String noti_guide_time) {
        String lastOpenData = SpUtils.getInstance().getString(noti_guide_time, "");
        if (StringUtils.isEmpty(lastOpenData)) return false;

        String today = com.miterix.utilslibrary.time.DateUtils.currentTimestampToStringFormat("yyyy-MM-dd");

        LogUtils.e("上次打开的时间：" + lastOpenData + " 当前时间：" + today);

        return today.compareTo(lastOpenData) <= 0;
    }
}
