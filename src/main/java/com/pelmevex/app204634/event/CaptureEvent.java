/*
 * Holds a tag, a function name and a URL, set only by the constructor since the class has no
 * setters.
 */
package com.pelmevex.app204634.event;

public class CaptureEvent {

    private String functionName;
    private String tag;
    private String url;

    /**
     * Arguments come as tag, function name, url, unlike the field order; all three are strings, so
     * swapping two compiles silently.
     */
    public CaptureEvent(String tag, String functionName, String url) {
        this.functionName = functionName;
        this.tag = tag;
        this.url = url;
    }

    public String getTag() {
        // Null becomes an empty string here and in the function name getter, while the URL getter
        // can still return null.
        return tag == null ? "" : tag;
    }

    public String getFunctionName() {
        return functionName == null ? "" : functionName;
    }

    public String getUrl() {
        return url;
    }
}
