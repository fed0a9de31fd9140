package com.pelmevex.app204634.event;

/**
 * The address picker was left without a choice; the page with this tag answers its js function.
 */
public class AddressCancelEvent {
    private String functionName;
    private String tag;

    public String getFunctionName() {
        return functionName;
    }

    public String getTag() {
        return tag;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
