/*
 * Phone-number length rules keyed by dialing prefix, plus an email pattern. getEnterLimit caps how
 * much can be typed, and isFormatMatch checks a finished number against the same two prefixes.
 */
package com.pelmevex.app204634.util;

import com.miterix.utilslibrary.StringUtils;

public class FormatUtils {
    public static final String REGEX_EMAIL = "^([a-z0-9\\-_.+]+)@([a-z0-9\\-]+[.][a-z0-9\\-.]+)$";
    public static String PREFIX_CHN="86";
    public static String PREFIX_KOR="82";

    public static int getEnterLimit(String env){
        if (StringUtils.isEmpty(env)){
            return 20;
        }
        // The plus sign is stripped first, so "+86" and "86" both give 11. An empty prefix or any
        // other prefix gives 20.
        env=env.replace("+","");
        if (env.equals(PREFIX_CHN)) {
            return 11;
        }else if (env.equals(PREFIX_KOR)){
            return 11;
        }else {
            return 20;
        }
    }

    public static boolean isFormatMatch(String env,String phone){
        if (StringUtils.isEmpty(phone)){
            return false;
        }
        return isPhoneLengthMatch(env,phone.length());
    }

    /**
     * Only prefixes 86 and 82 are checked, and both require exactly 11 characters; every other
     * prefix accepts any length, including 0.
     */
    public static boolean isPhoneLengthMatch(String env,int length){
        env=env.replace("+","");
        if (env.equals(PREFIX_CHN)) {
            return length == 11;
        }else if (env.equals(PREFIX_KOR)){
            return length==11;
        }else {
            return true;
        }
    }
}
