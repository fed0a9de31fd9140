/*
 * Holds one string, fixed by the constructor and read through getFailedReason.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_ShareFailedEvent {
    private String failedReason;//分享失败理由

    public QfH5_ShareFailedEvent(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }
}
