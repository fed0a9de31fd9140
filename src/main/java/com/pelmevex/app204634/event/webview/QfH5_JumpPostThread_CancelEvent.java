/*
 * Carries a tag and a function name, both fixed at construction.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_JumpPostThread_CancelEvent {
    private String functionName;
    private String tag;
    /**
     * Unlike PostThreadEvent, this constructor takes the tag before the function name.
     */
    public QfH5_JumpPostThread_CancelEvent(String tag,String functionName){
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getTag() {
        return tag;
    }
}
