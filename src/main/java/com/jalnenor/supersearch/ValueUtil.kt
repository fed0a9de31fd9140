/*
 * Provides getStrNotNull, which returns its argument, or "" when that is null.
 */
package com.jalnenor.supersearch

object ValueUtil {
    fun getStrNotNull(string:String?):String{
        if (string==null) return ""
        return string
    }
}
