/*
 * Holds a callback name, a display entity, a source entity, an order id and an int success flag,
 * each set through its own setter with no checks. Three more getters read the same fields under
 * other names: getGift returns what getDisplayEntity returns, getStatus matches getIsSuccess, and
 * getCallbackName matches getJsCallbackName.
 */
package com.pelmevex.app204634.event.gift;

import com.pelmevex.app204634.base.BaseJsEvent;
import com.pelmevex.app204634.entity.gift.GiftDisplayEntity;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;

public class GiftResultEvent extends BaseJsEvent {

    private String jsCallbackName;
    private GiftDisplayEntity displayEntity;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private int orderId;
    private GiftSourceEntity sourceEntity;
    /**
     * Kept as an int, not a boolean, so an event whose setter never runs reports 0.
     */
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public GiftSourceEntity getSourceEntity() {
        return sourceEntity;
    }

    public void setSourceEntity(GiftSourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    /**
     * Reads the same field as getDisplayEntity, so calling setDisplayEntity changes both results.
     */
    public GiftDisplayEntity getGift() {
        return displayEntity;
    }

    /**
     * Returns isSuccess unchanged.
     */
    public int getStatus() {
        return isSuccess;
    }

    public String getCallbackName() {
        return jsCallbackName;
    }
}
