/*
 * Time helpers for the app. They convert units, format message times relative to today and
 * yesterday, check a once-a-day guide against a stored date, format durations, and turn a birthday
 * string into a seconds timestamp or a constellation. Several public methods are aliases that
 * delegate to formatTime or the utility library's DateUtils.
 */
package com.pelmevex.app204634.util;

import com.hyphenate.util.DateUtils;
import com.hyphenate.util.TimeInfo;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {

    /**
     * Integer division truncates, so 1999 ms gives 1 second.
     */
    public static long toSeconds(long millis) {
        return millis / 1000;
    }


    public static long toMinutes(long millis) {
        return toSeconds(millis) / 60;
    }


    /**
     * The product is computed in int, so 2 days gives 2880 minutes.
     */
    public static long dayToMinutes(int day) {
        return day * 24 * 60;
    }

    public static String getNormalDate() {
        // Uses the default locale, and format accepts the Long millisecond value directly.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
    }


    /**
     * Today's times keep "HH:mm". Yesterday becomes "昨天 HH:mm" in Chinese. Older times become
     * "M月d日 HH:mm" in Chinese, for example "3月5日 14:07", or "MMM dd HH:mm" otherwise, for example
     * "Mar 05 14:07".
     */
    public static String getTimestampString(Date date) {
        String format = "HH:mm";
        boolean isZh = Locale.getDefault().getLanguage().startsWith("zh");
        long dis = date.getTime();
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
                format = "M月d日 HH:mm";
            } else {
                format = "MMM dd HH:mm";
            }
        }
        SimpleDateFormat sdf;
        // The English locale makes "MMM" produce English month abbreviations whatever the device
        // language.
        if (isZh) {
            sdf = new SimpleDateFormat(format, Locale.CHINESE);
        } else {
            sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        }

        return sdf.format(date);
    }

    private static boolean isSameDay(long time) {
        TimeInfo timeInfo = DateUtils.getTodayStartAndEndTime();
        // Strict comparisons against the library's start and end of today.
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }

    /**
     * True when both millisecond times fall on the same calendar day in the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        java.util.Calendar c1 = java.util.Calendar.getInstance();
        c1.setTimeInMillis(time1);
        java.util.Calendar c2 = java.util.Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Compares year and day of year, so 23:59 and 00:01 of the next day differ even though
        // they are two minutes apart.
        return c1.get(java.util.Calendar.YEAR) == c2.get(java.util.Calendar.YEAR)
                && c1.get(java.util.Calendar.DAY_OF_YEAR) == c2.get(java.util.Calendar.DAY_OF_YEAR);
    }

    private static boolean isYesterday(long time) {
        TimeInfo timeInfo = DateUtils.getYesterdayStartAndEndTime();
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }


    /**
     * Reads a "yyyy-MM-dd" string stored under the given key; an empty or missing value gives
     * false.
     */
    public static boolean hasShowNotiGuide(String noti_guide_time) {
        String lastOpenData = SpUtils.getInstance().getString(noti_guide_time, "");
        if (StringUtils.isEmpty(lastOpenData)) return false;

        String today = com.miterix.utilslibrary.time.DateUtils.currentTimestampToStringFormat("yyyy-MM-dd");

        LogUtils.e("上次打开的时间：" + lastOpenData + " 当前时间：" + today);

        // Zero-padded "yyyy-MM-dd" strings sort like dates, so the result is true when the stored
        // day is today or later and false once a new day begins.
        return today.compareTo(lastOpenData) <= 0;
    }

    public static String getCurrentTime() {
        return getNormalDate();
    }

    public static String formatNow(String pattern) {
        return com.miterix.utilslibrary.time.DateUtils.currentTimestampToStringFormat(pattern);
    }

    /**
     * @param millis 毫秒，null时返回""
     */
    public static String formatTime(Number millis, String pattern) {
        if (millis == null) {
            return "";
        }
        return com.miterix.utilslibrary.time.DateUtils.timestampToStringFormat(millis.longValue(), pattern);
    }

    public static String formatDate(Long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String timestampToStringFormat(Long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /**
     * 时长(毫秒)转成"mm:ss"，满一小时为"H:mm:ss"
     */
    public static String formatDuration(long millis) {
        // Negative input is clamped to 0. For example, 3,725,000 ms is 3725 s, giving "1:02:05",
        // and 65,000 ms gives "01:05".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    public static long parseToMillis(String date, DateFormat dateFormat) {
        return com.miterix.utilslibrary.time.DateUtils.stringToMillis(date, dateFormat);
    }

    /**
     * 当前时间是否在[startAt, expireAt]内，单位秒
     */
    public static boolean isWithinPeriod(long startAt, long expireAt) {
        return com.miterix.utilslibrary.time.DateUtils.isTimeValid(startAt, expireAt);
    }

    public static boolean isInPeriod(long startAt, long expireAt) {
        return isWithinPeriod(startAt, expireAt);
    }

    /**
     * 两条消息的时间(毫秒)相差不到30秒，后一条不再显示时间
     */
    public static boolean isWithinInterval(long time, long lastTime) {
        // Uses the absolute difference, so argument order does not matter. A 29,999 ms gap is true
        // and 30,000 ms is false.
        return Math.abs(time - lastTime) < 30 * 1000L;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @return 两位月份，如"03"，和日期选择后显示的"2019/03"一致
     */
    public static String getCurrentMonth() {
        return formatNow("MM");
    }

    /**
     * @return 两位日期，如"09"
     */
    public static String getDay(Long millis) {
        return formatTime(millis, "dd");
    }

    /**
     * @return 如"3月"
     */
    public static String getMonth(Long millis) {
        return formatTime(millis, "M月");
    }

    /**
     * A four-digit year, then one- or two-digit month and day, with any single non-digit between
     * them. find() lets the match sit inside a longer string.
     */
    private static final Pattern DAY_PATTERN = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    /**
     * 生日("yyyy-MM-dd"或"yyyy/MM/dd")转成秒级时间戳字符串，解析不了时返回""
     */
    public static String toTimestamp(String date) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        Matcher matcher = DAY_PATTERN.matcher(date);
        if (!matcher.find()) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes the time fields, so the result is local midnight. The month is lowered
        // by 1 because Calendar months start at 0.
        calendar.clear();
        calendar.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1, Integer.parseInt(matcher.group(3)));
        // Milliseconds are divided down to whole seconds before being turned into a string.
        return String.valueOf(calendar.getTimeInMillis() / 1000);
    }

    /**
     * Each entry is the first day of a month on which the next sign begins. The sign list has 13
     * entries and repeats the first at the end, so December's late days can index 12.
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * 生日("yyyy-MM-dd"或"yyyy/MM/dd")对应的星座，解析不了时返回""
     */
    public static String getConstellation(String date) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        Matcher matcher = DAY_PATTERN.matcher(date);
        if (!matcher.find()) {
            return "";
        }
        int month = Integer.parseInt(matcher.group(2));
        int day = Integer.parseInt(matcher.group(3));
        if (month < 1 || month > 12) {
            return "";
        }
        // The day is not range-checked. For month 12, day 21 is below 22 and gives index 11, while
        // day 22 gives index 12, the repeated first sign.
        return day < CONSTELLATION_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }
}
