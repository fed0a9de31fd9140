/*
 * Formats count strings for display by capping them with a '+' suffix, and clamps doubles into a
 * range.
 */
package com.miterix.utilslibrary

object IntegerUtils {

    /**
     * 判断数值是否大于 compareInt
     *
     * @param value      原始值
     * @param compareInt 比较值 默认99
     * @return 返回数值或xxx+
     */
    @JvmOverloads
    fun countJudge(value: String?, compareInt: Int = 99): String {
        try {
            if (value == null || value.isEmpty()) {
                return ""
            }
            return if (RegexUtils.isInteger(value)) {
                val intValue = value.toInt()
                // With the default of 99, "150" gives "99+", "-3" gives "0" and "42" stays "42". A
                // digit string too large for Int makes toInt throw, so the catch returns "".
                if (intValue > compareInt) compareInt.toString() + "+" else if (intValue < 0) "0" else intValue.toString()
            } else {
                value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //将数值限制在 low 到 high 之间
    fun clamp(value:Double, low:Double, high:Double):Double{
        return Math.min(Math.max(value, low),high)
    }
}
