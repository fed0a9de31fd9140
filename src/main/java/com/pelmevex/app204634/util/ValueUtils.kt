/*
 * Exposes one stored value, select_city_adcode from SpUtils, under five names; every getter
 * returns exactly what getAreaCode returns.
 */
package com.pelmevex.app204634.util

import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtilsConfig

/**
 * 列表、天气等接口共用的area_code参数：用户所选城市的区划代码，未选时为空串
 */
class ValueUtils {
    companion object {
        @JvmField
        val INSTANCE = this

        fun getAreaCode(): String {
            // A missing key gives the "" default, and a null result also becomes "", so callers
            // never get null.
            return SpUtils.getInstance().getString(SpUtilsConfig.select_city_adcode, "") ?: ""
        }

        fun getValue(): String = getAreaCode()

        fun getQueryValue(): String = getAreaCode()

        fun getExtraParam(): String = getAreaCode()

        fun getRequestParam(): String = getAreaCode()
    }
}
