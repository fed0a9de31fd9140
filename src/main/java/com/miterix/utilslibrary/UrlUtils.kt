/*
 * Reads query parameters from a URL string and checks for an absolute http or https URL; null or
 * empty input gives an empty map or false.
 */
package com.miterix.utilslibrary

import android.net.Uri

/**
 * 链接解析
 */
object UrlUtils {

    @JvmField
    val checker: UrlUtils = this

    /**
     * 查询参数，同名参数取第一个；解析失败返回空表
     */
    fun getQueryParams(url: String?): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        if (url.isNullOrEmpty()) {
            return result
        }
        try {
            val uri = Uri.parse(url)
            // Each name is listed once and getQueryParameter returns its first value, so
            // "?x=1&x=2" gives {x=1}; the LinkedHashMap keeps the order in which names first
            // appear. Opaque URIs such as "mailto:a" make these calls throw, which leaves the map
            // empty.
            for (name in uri.queryParameterNames) {
                result[name] = uri.getQueryParameter(name) ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 以http://或https://开头
     */
    fun isFullUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val lower = url.lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }
}
