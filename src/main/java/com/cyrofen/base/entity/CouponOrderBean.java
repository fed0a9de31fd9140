package com.cyrofen.base.entity;

public class CouponOrderBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
