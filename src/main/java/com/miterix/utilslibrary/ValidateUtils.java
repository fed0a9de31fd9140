/*
 * Validates an 18-character ID number by its format, month and day ranges and weighted check
 * character.
 */
package com.miterix.utilslibrary;

/**
 * 类名称: ValidateUtils
 * 功能备注:格式校验
 */
public class ValidateUtils {

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidateUtils() {
    }

    /**
     * 18位居民身份证号：前17位数字，出生日期合法，末位校验码正确(x不区分大小写)
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Characters 10–11 are the month and 12–13 the day. Each is range-checked on its own, and
        // the year digits are not checked.
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, mod 11, picks the expected check character. For
        // "00000000000101000" the sum is 1×9 + 1×5 = 14, and 14 % 11 = 3, so the last character
        // must be '9'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES[sum % 11];
    }
}
