/*
 * Checks phone numbers by length against a country calling code after removing any plus sign:
 * China and Korea need exactly 11 characters, and all other codes are unrestricted.
 */
package com.pelmevex.app204634.util;

import com.miterix.utilslibrary.StringUtils;

public class PhoneUtil {
    public static final String EMAIL_PATTERN = "^([a-z0-9\\-_.+]+)@([a-z0-9\\-]+[.][a-z0-9\\-.]+)$";
    public static String CHINA_CODE = "86";
    public static String KOREA_CODE = "82";

    /**
     * Gives the maximum input length: an empty code gives 20, "+86" becomes "86" and gives 11, and
     * unknown codes give 20.
     */
    public static int getPhoneLengthByCode(String cuntryCode) {
        if (StringUtils.isEmpty(cuntryCode)) {
            return 20;
        }
        cuntryCode = cuntryCode.replace("+", "");
        if (cuntryCode.equals(CHINA_CODE)) {
            return 11;
        }
        if (cuntryCode.equals(KOREA_CODE)) {
            return 11;
        }
        return 20;
    }

    public static boolean isPhoneValid(String cuntryCode, String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        return isLengthValidForCode(cuntryCode, phone.length());
    }

    /**
     * Any length passes for codes other than 86 and 82, while a 10-character number under "+82"
     * fails.
     */
    public static boolean isLengthValidForCode(String countryCode, int length) {
        countryCode = countryCode.replace("+", "");
        if (countryCode.equals(CHINA_CODE)) {
            return length == 11;
        }
        if (countryCode.equals(KOREA_CODE)) {
            return length == 11;
        }
        return true;
    }
}
