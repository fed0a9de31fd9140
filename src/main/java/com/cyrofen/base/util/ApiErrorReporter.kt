/*
 * Records a request that failed without any response in the local API error log, with code -1 and
 * the given address and message.
 */
package com.cyrofen.base.util

import com.pelmevex.app204634.util.AndroidLogSaveManager

/**
 * 接口请求异常（未拿到返回）写入本地错误日志
 */
object ApiErrorReporter {

    fun report(errorMsg: String, url: String) {
        AndroidLogSaveManager.getInstance().saveApiErrorLog("", -1, url, errorMsg, "请求异常")
    }
}
