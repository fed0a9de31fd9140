/*
 * Carries a function name and a tag, both set once in the constructor with no setters.
 */
package com.pelmevex.app204634.event.webview;

public class PostThreadEvent {
    private String tag;
    private String functionName;

    /**
     * Takes the function name first, then the tag.
     */
    public PostThreadEvent(String functionName, String tag) {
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
