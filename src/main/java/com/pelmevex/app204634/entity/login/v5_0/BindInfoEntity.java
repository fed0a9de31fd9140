/*
 * Carries the values gathered for one bind step. These are an int bindType; a phone split into
 * phone, phonePrefix and phone_code; the openId, unionId and thirdPartyType strings; and country,
 * nickname, open_national and umeng_record_id. It implements Serializable, so a whole instance can
 * be written with Java serialization. Every field is a String, a primitive or an Integer, so
 * nothing extra is needed for that to work.
 */
package com.pelmevex.app204634.entity.login.v5_0;

import java.io.Serializable;

public class BindInfoEntity implements Serializable {
    /**
     * Primitive int, so an unset bindType reads 0 and cannot be told apart from an explicit 0.
     */
    private int bindType;
    private String country;
    private String nickname;
    private String openId;
    /**
     * Primitive boolean read through isOpen_national; it is false until set.
     */
    private boolean open_national;
    private String phone;
    private String phonePrefix;
    private String phone_code;
    private String thirdPartyType;
    private String umeng_record_id;
    private String unionId;
    /**
     * Boxed Integer, unlike the other numeric field, so it can be null when no user id was set.
     * getUser_id returns that null, and unboxing it into an int would throw NullPointerException.
     */
    private Integer user_id;

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isOpen_national() {
        return open_national;
    }

    public void setOpen_national(boolean open_national) {
        this.open_national = open_national;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
