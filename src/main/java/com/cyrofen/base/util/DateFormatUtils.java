/*
 * Converts between unix seconds and text in a caller-given pattern, using Locale.CHINA and the
 * device's default time zone.
 */
package com.cyrofen.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Publish-form dates: the form keeps a unix time in seconds, the screen shows it in a pattern.
 */
public class DateFormatUtils {

    /**
     * Shown text to seconds; "" when the text does not match the pattern.
     */
    public static String parseDate(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            // Milliseconds are divided by 1000 with truncation, e.g. 60000 ms gives "60".
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Seconds to shown text; the value itself when it is not a number.
     */
    public static String formatDate(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            // A null value also ends up here, since Long.parseLong throws NumberFormatException
            // for it, and null is returned.
            return seconds;
        }
    }
}
