package com.miterix.utilslibrary

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * #### 描述：正则
 */
class RegexUtils {
    companion object {
        // 邮箱
        private val EMAIL_PATTERN: Pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        // url
        private val URL_PATTERN: Pattern = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+")

        /**
         * 对邮箱地址判断
         *
         * @param email 原始地址
         * @return 如果是邮箱返回 true 否则 false
         */
        fun isEmail(email: String?): Boolean {
            // Null, empty or whitespace-only input returns false before matching. matches()
            // requires the whole string to fit the pattern.
            return if (email != null && !TextUtils.isEmpty(email.trim())) {
                EMAIL_PATTERN.matcher(email).matches()
            } else false
        }

        /**
         * 对链接判断
         *
         * @param url 原始地址
         * @return 如果是链接返回 true 否则 false
         */
        fun isUrl(url: String?): Boolean {
            return if (url != null && !TextUtils.isEmpty(url.trim())) {
                // "://" must appear at the start, optionally after https, http, ftp, rtsp or mms.
                // At least one non-whitespace character must follow it.
                URL_PATTERN.matcher(url).matches()
            } else false
        }

        /**
         * 字符串是否包含中文
         */
        fun isContainChinese(str:String?): Boolean {
            // The range U+4E00..U+9FA5 covers common CJK ideographs, and one such character
            // anywhere makes this true. The pattern is compiled on every call.
            var p = Pattern.compile("[\u4E00-\u9FA5]")
            val m = p.matcher(str ?: "")
            if (m.find()) {
                return true
            }
            return false
        }

        /**
         * 判断一个字符串是否为int型
         * @param value 传入的字符串
         * @return 是int型返回true,否则返回false
         */
        fun isInteger(value:String?): Boolean {
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                // At least one digit must follow the optional sign. The untrimmed value is matched, so
                // surrounding spaces fail.
                var pattern = Pattern.compile("^[-+]?[\\d]+$");
                return pattern.matcher(value).matches()
            }
            return false
        }


        /**
         * 判断一个字符串是否是有效数字格式
         * @param value 传入可能为数字格式的字符串
         * @return 是数字格式返回true否则返回false
         */
        fun isNumber(value:String?): Boolean {
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                // At least one digit must come before an optional fraction, e.g. "3.14" and "-2"
                // pass, while ".5", "3." and "+2" fail.
                var pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
                return pattern.matcher(value).matches()
            }
            return false
        }

    }
}
