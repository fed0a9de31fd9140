/*
 * Carries a function name and a fromTag, both fixed at construction.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_jumpNewWebviewEvent {
    private String functionName;
    private String fromTag;

    /**
     * Unlike the other events here, the tag is stored as fromTag and read through getFromTag, not
     * getTag.
     */
    public QfH5_jumpNewWebviewEvent(String functionName, String fromTag) {
        this.functionName = functionName;
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFromTag() {
        return fromTag;
    }
}
