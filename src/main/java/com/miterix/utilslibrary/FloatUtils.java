/*
 * Formats a float without a trailing ".0" when it holds a whole number: 3.0f gives "3" and 3.5f
 * gives "3.5".
 */
package com.miterix.utilslibrary;

/**
 * 类名称: FloatUtils
 * 功能备注:浮点数显示，整数时不显示小数部分
 */
public class FloatUtils {
    public static String getDisplayGoldStr(float gold) {
        int goldInt = (int) gold;
        // Values beyond int range are clamped by the cast and fail this test, so they print in
        // float form; 1e10f gives "1.0E10".
        if (goldInt == gold) {
            return goldInt + "";
        } else {
            return gold + "";
        }
    }
}
