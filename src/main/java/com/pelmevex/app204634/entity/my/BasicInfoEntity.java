/*
 * Holds six profile strings: nickname, phone, birthday, header, sex and sign. Each is kept as raw
 * text, so any mapping happens in callers, and each is null until its setter runs.
 */
package com.pelmevex.app204634.entity.my;

public class BasicInfoEntity {
    private String nickname;
    private String phone;
    /**
     * Kept as a String rather than a date type, so no format is enforced here and callers must
     * parse it.
     */
    private String birthday;
    private String header;
    private String sex;
    private String sign;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
