/*
 * Pair of a function name and a tag, set only by the constructor.
 */
package com.pelmevex.app204634.event;

public class WebviewLoginEvent {

    private String functionName;
    private String tag;

    /**
     * Function name comes first here, the reverse of CaptureEvent's tag-first order, and these
     * getters can return null.
     */
    public WebviewLoginEvent(String functionName, String tag) {
        this.functionName = functionName;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
