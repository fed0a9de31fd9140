/*
 * Carries a tag and a function name from the constructor, plus an integer id that only setId
 * assigns.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_AddressEvent {
    private String tag;
    private String functionName;

    public QfH5_AddressEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        // Appending an empty string turns a null tag into the text "null" instead of returning
        // null.
        return tag + "";
    }

    public String getFunctionName() {
        return functionName + "";
    }

    /**
     * Stays 0 until setId is called, because the constructor does not set it.
     */
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
