/*
 * Pairs a type code with its order_name; CouponEntity keeps a list of these as its order field.
 */
package com.cyrofen.base.entity;

public class CouponOrderBean {
    private int type;
    private String order_name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }
}
