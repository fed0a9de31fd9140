/*
 * A process-wide singleton buffer. Each added entry is followed by a blank line, and StringBuffer
 * keeps concurrent appends whole.
 */
package com.cyrofen.base.util;

/**
 * 类名称: ErrorLogCollector
 * 功能备注:本次运行的网络错误记录，供调试时复制
 */
public class ErrorLogCollector {

    private static final ErrorLogCollector INSTANCE = new ErrorLogCollector();

    public final StringBuffer logs = new StringBuffer();

    private ErrorLogCollector() {
    }

    public static ErrorLogCollector getInstance() {
        return INSTANCE;
    }

    public void addLog(String log) {
        logs.append(log).append("\n\n");
    }
}
