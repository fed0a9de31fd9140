package com.miterix.utilslibrary

object SchemeUtils {
    /**
     * 拼接Scheme
     */
    fun buildScheme(
        scheme: String,
        host: String,
        key: String,
        value: String?
    ): String {
        val map = HashMap<String, String?>()
        map[key] = value

        return buildScheme(scheme, host, map)
    }

    private fun buildParams(map: HashMap<String, String?>?): String {
        var result = ""
        if (map?.isEmpty() == false) {
            // Both branches start with the last key, so a map iterated as a, c gives "c=d&a=b". A
            // null value is written as "null".
            if (map.size == 1) {//目前只有1个参数
                result = map.keys.last() + "=" + map[map.keys.last()]
            } else {//目前有多个参数
                result = map.keys.last() + "=" + map[map.keys.last()]
                for ((key, value) in map) {
                    if (map.keys.last() != key) result += "&$key=$value"
                }
            }
        }
        return result
    }

    /**
     * 拼接Scheme 类似这样的  scheme://host?a=b&c=d
     * @param map 携带的参数
     */
    fun buildScheme(
        scheme: String,
        host: String,
        map: HashMap<String, String?>?
    ): String {
        return "$scheme://$host?${buildParams(map)}"
    }

    /**
     * 去掉首尾空白并转为小写后，取出 ? 之后的参数部分
     */
    private fun truncateUrlPage(strURL: String?): String? {
        var strURL = strURL
        var strAllParam: String? = null
        if (strURL.isNullOrEmpty()) return ""

        val regex = Regex("[?]")
        strURL = strURL.trim { it <= ' ' }.lowercase()
        // Only the text between the first and second '?' is kept. A URL with no '?' returns null,
        // and urlRequest turns that into an empty map.
        val arrSplit = regex.split(strURL, 0)
        if (strURL.length > 1 && arrSplit.size > 1) {
            strAllParam = arrSplit[1]
        }
        return strAllParam
    }

    fun urlRequest(strURL: String?): Map<String, String> {
        val mapRequest: MutableMap<String, String> = HashMap()
        val strUrlParam = truncateUrlPage(strURL)
        if (strUrlParam == null) return mapRequest

        //每个键值为一组
        val regex = Regex("[&]")
        val arrSplit = regex.split(strUrlParam, 0)
        for (strSplit in arrSplit) {
            val regexSplit = Regex("[=]")
            // A pair like "a=b=c" keeps only "b", a bare key "flag" maps to "", and a duplicate
            // key keeps its later value.
            val arrSplitEqual = regexSplit.split(strSplit, 0)
            //解析出键值
            if (arrSplitEqual.size > 1) {//键和值都存在的情况
                mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
            } else {
                if (arrSplitEqual[0] != "") {
                    mapRequest[arrSplitEqual[0]] = ""
                }
            }
        }
        return mapRequest
    }

}
