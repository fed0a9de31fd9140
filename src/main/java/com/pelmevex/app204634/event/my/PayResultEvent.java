/*
 * Mutable holder for one payment outcome, filled field by field through setters. It takes no
 * constructor arguments, so unset ints stay 0 and unset strings stay null.
 */
package com.pelmevex.app204634.event.my;

/**
 * Result of a payment: resultCode 9000 is success. Callers read the code, the message and the JS
 * callback name under several names; each pair below returns the same value.
 */
public class PayResultEvent {
    private int resultCode;
    private int orderId;
    private int type;
    private String tag;
    private String functionName;
    private String resultText;
    private String value;

    /**
     * If setResultCode is never called this reads 0, which is not the success code 9000.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getCode() {
        return resultCode;
    }

    public int getResultStatus() {
        return resultCode;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Plain int with no check, so 0 or a negative id passes through unchanged.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getCallbackName() {
        return functionName;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    /**
     * Reads resultText, so whatever text was set, success message included, also comes back here.
     */
    public String getErrorMsg() {
        return resultText;
    }

    public String getValue() {
        return value;
    }

    /**
     * Free-form string stored as given; nothing here parses or checks it.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
