/*
 * Read-only carrier of one reward outcome, including its amount, order, status, error text and the
 * JS callback to answer. Only getters exist, so nothing here changes a value after it is filled.
 */
package com.pelmevex.app204634.event.reward;

public class RewardEvent {
    private String tag;
    private int type;
    private int action;
    private int status;
    /**
     * Float amount, unlike the int order id beside it.
     */
    private float amount;
    private String desc;
    private int orderId;
    private String error;
    private String callbackName;

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public float getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getError() {
        return error;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
