package com.pelmevex.app204634.entity.reward;

public class AddressCancelEvent {
    private String functionName;
    private String tag;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
