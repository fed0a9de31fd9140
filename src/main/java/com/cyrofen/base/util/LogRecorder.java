/*
 * Eagerly created singleton that appends each recorded text to the local log file through
 * AndroidLogSaveManager's own singleton.
 */
package com.cyrofen.base.util;

import com.pelmevex.app204634.util.AndroidLogSaveManager;

/**
 * 类名称: LogRecorder
 * 功能备注:写入本地文本日志
 */
public class LogRecorder {

    private static final LogRecorder INSTANCE = new LogRecorder();

    private LogRecorder() {
    }

    public static LogRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String text) {
        AndroidLogSaveManager.getInstance().writeLogToTextFile(text);
    }
}
