/*
 * Holds one coupon's fields as given: cash and expiry as strings, store_name, store_icon,
 * store_desc, store_direct and third_direct, a type code, a user_coupon_id, a qr_key, a
 * user_get_status, a nested User and an isChecked flag. Every setter stores its value unchecked
 * and every getter returns it. Unset strings and user are therefore null, ints are 0 and isChecked
 * is false.
 */
package com.cyrofen.base.entity;

public class CouponBean {
    private String desc;
    /**
     * cash is a String, so its text is kept as given and no arithmetic is done here.
     */
    private String cash;
    private String expire_at;
    private String expire_text;
    /**
     * This is the only boolean; its accessors are isChecked and setChecked, not getIsChecked or
     * setIsChecked.
     */
    private boolean isChecked;
    private String name;
    private String remark;
    private String store_desc;
    private String store_direct;
    private String store_icon;
    private String store_name;
    private String third_direct;
    private int type;
    private int user_coupon_id;
    private String icon;
    private String qr_key;
    private int user_get_status;
    /**
     * user is null until setUser is called, so reading the username needs a null check.
     */
    private User user;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getQr_key() {
        return qr_key;
    }

    public void setQr_key(String qr_key) {
        this.qr_key = qr_key;
    }

    public int getUser_get_status() {
        return user_get_status;
    }

    public void setUser_get_status(int user_get_status) {
        this.user_get_status = user_get_status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * This class is static, so it can be created without a CouponBean; it carries only a username.
     */
    public static class User {
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public void setStore_desc(String store_desc) {
        this.store_desc = store_desc;
    }

    public String getStore_direct() {
        return store_direct;
    }

    public void setStore_direct(String store_direct) {
        this.store_direct = store_direct;
    }

    public String getStore_icon() {
        return store_icon;
    }

    public void setStore_icon(String store_icon) {
        this.store_icon = store_icon;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getThird_direct() {
        return third_direct;
    }

    public void setThird_direct(String third_direct) {
        this.third_direct = third_direct;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getExpire_text() {
        return expire_text;
    }

    public void setExpire_text(String expire_text) {
        this.expire_text = expire_text;
    }
}
