/*
 * Groups a coupon listing: a confirm_status code, a list of Group counters, the CouponBean list
 * and the CouponOrderBean choices. Each list stays null until set, so callers must check before
 * iterating.
 */
package com.cyrofen.base.entity;

import java.util.List;

public class CouponEntity {
    private int confirm_status;
    private List<Group> group;
    private List<CouponBean> list;
    private List<CouponOrderBean> order;

    public int getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(int confirm_status) {
        this.confirm_status = confirm_status;
    }

    public List<Group> getGroup() {
        return group;
    }

    public void setGroup(List<Group> group) {
        this.group = group;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public List<CouponOrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<CouponOrderBean> order) {
        this.order = order;
    }

    /**
     * Each Group pairs a type code with its type_name and a num for that type.
     */
    public static class Group {
        private int type;
        private String type_name;
        /**
         * num is a float, so a count such as 3 is kept as 3.0.
         */
        private float num;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public float getNum() {
            return num;
        }

        public void setNum(float num) {
            this.num = num;
        }
    }
}
