/*
 * Forwards request logs to AndroidLogSaveManager and glues the headers onto the text so they land
 * in the same record; it keeps no state besides the single instance.
 */
package com.cyrofen.base.util;

import com.pelmevex.app204634.util.AndroidLogSaveManager;

/**
 * 类名称: ReportManager
 * 功能备注:接口请求日志写入本地文本日志，响应头附在返回内容后
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reportLog(String requestBody, String response, String url, String because, String headers) {
        // Example: response ok with headers h: 1 is saved as ok, a newline, then h: 1.
        AndroidLogSaveManager.getInstance().saveLogForResult(requestBody, response + "\n" + headers, url, because);
    }

    public void reportError(String requestBody, int code, String url, String errorMsg, String because, String headers) {
        // Here the headers follow the error message instead, and the status code passes through
        // unchanged.
        AndroidLogSaveManager.getInstance().saveApiErrorLog(requestBody, code, url, errorMsg + "\n" + headers, because);
    }
}
