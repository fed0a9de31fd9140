/*
 * Carries the fields of one bottom entry: an int modify flag, an expiry string, index, info id and
 * position, plus a nested PaymentBean describing one payment option. The outer class holds no
 * PaymentBean field, so payment options travel as separate objects.
 */
package com.pelmevex.app204634.classify.entity;

public class ClassifyBottomEntity {
    private int allow_info_modify;
    /**
     * Kept as raw text; nothing here parses it into a time.
     */
    private String expire_at;
    private int index;
    private int info_id;
    private int position;

    public int getAllow_info_modify() {
        return allow_info_modify;
    }

    public void setAllow_info_modify(int allow_info_modify) {
        this.allow_info_modify = allow_info_modify;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A payment option with cost as text beside payment_cost as an int, so the two are set
     * independently and nothing keeps them in agreement.
     */
    public static class PaymentBean {
        private String cost;
        private int days;
        private int payment_cost;
        /**
         * An int code whose values are not interpreted anywhere in this class.
         */
        private int payment_type;
        private String pretty;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getPayment_cost() {
            return payment_cost;
        }

        public void setPayment_cost(int payment_cost) {
            this.payment_cost = payment_cost;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        public String getPretty() {
            return pretty;
        }

        public void setPretty(String pretty) {
            this.pretty = pretty;
        }
    }
}
