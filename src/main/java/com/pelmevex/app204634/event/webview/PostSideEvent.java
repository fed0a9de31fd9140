/*
 * Carries a function name and a tag, both fixed by the constructor and exposed only through
 * getters.
 */
package com.pelmevex.app204634.event.webview;

public class PostSideEvent {
    private String tag;
    private String functionName;

    /**
     * Takes the function name first, then the tag.
     */
    public PostSideEvent(String functionName, String tag) {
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
