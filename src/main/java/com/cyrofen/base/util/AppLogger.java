/*
 * An eagerly created singleton that forwards text to AndroidLogSaveManager's text log, with or
 * without a level tag.
 */
package com.cyrofen.base.util;

import com.pelmevex.app204634.util.AndroidLogSaveManager;

/**
 * 类名称: AppLogger
 * 功能备注:按级别写入本地文本日志
 */
public class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String text) {
        AndroidLogSaveManager.getInstance().writeLogToTextFile(text);
    }

    /**
     * The tag is prepended with no space, e.g. error("timeout") writes "[ERROR]timeout".
     */
    public void info(String text) {
        AndroidLogSaveManager.getInstance().writeLogToTextFile("[INFO]" + text);
    }

    public void error(String text) {
        AndroidLogSaveManager.getInstance().writeLogToTextFile("[ERROR]" + text);
    }
}
