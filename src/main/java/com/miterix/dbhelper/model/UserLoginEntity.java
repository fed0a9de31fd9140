/*
 * Holds one saved login record: account name, phone, avatar, login type, third-party ids, and
 * login and logout times. All fields are stored as given except the password. The password setter
 * encodes it to Base64 and getDecodeUserPassword decodes it back, so getUserPassword and
 * getDecodeUserPassword return two different forms of the same value.
 */
package com.miterix.dbhelper.model;

import android.text.TextUtils;
import android.util.Base64;
import java.nio.charset.StandardCharsets;

public class UserLoginEntity {
    private Long id;
    private int uid;
    private String userName;
    private String userPassword;
    private String phone;
    private String avatar;
    private int loginType;
    private String thirdLoginType;
    private String openId;
    private String unionId;
    private long loginTime;
    private long logoutTime;
    private boolean isWrong;

    public UserLoginEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored Base64 text, not what was passed to setUserPassword. Calling
     * setUserPassword(getUserPassword()) would encode it a second time.
     */
    public String getUserPassword() {
        return userPassword;
    }

    /**
     * 存 Base64 编码后的密码，取原文用 getDecodeUserPassword
     */
    public void setUserPassword(String userPassword) {
        // Null stays null instead of being encoded. Otherwise the UTF-8 bytes are encoded with
        // NO_WRAP, so the stored text has no line breaks; for example "abc" is stored as "YWJj".
        this.userPassword = userPassword == null ? null
                : Base64.encodeToString(userPassword.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getDecodeUserPassword() {
        // Null or empty is returned as stored, skipping the decode.
        if (TextUtils.isEmpty(userPassword)) {
            return userPassword;
        }
        // Uses the same NO_WRAP flag and UTF-8 charset as the setter, so a value written by
        // setUserPassword round-trips. Stored text that is not valid Base64 makes Base64.decode
        // throw.
        return new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getThirdLoginType() {
        return thirdLoginType;
    }

    public void setThirdLoginType(String thirdLoginType) {
        this.thirdLoginType = thirdLoginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }

    public boolean getIsWrong() {
        return isWrong;
    }

    public void setIsWrong(boolean isWrong) {
        this.isWrong = isWrong;
    }
}
