/*
 * Holds one int order id, which reads 0 until set.
 */
package com.pelmevex.app204634.entity.gift;

public class GiftSendApiEntity {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
