/*
 * Holds one user's profile data as plain fields, each with a getter and setter that store or
 * return it unchanged. Snake_case field names such as user_id and old_avatar carry into the
 * accessor names (getUser_id, getOld_avatar), so renaming a field also renames its accessors and
 * breaks anything that maps to them by name. Nothing is validated or derived: flags and gender are
 * raw ints, dates are strings, and the bbs cookie pair and bearer token are kept exactly as given.
 */
package com.miterix.dbhelper.model;

public class UserDataEntity {
    private Long id;
    /**
     * A primitive int, so an unset value reads as 0, while the boxed id above stays null.
     */
    private int user_id;
    private String username;
    private String nickname;
    private String avatar;
    /**
     * Kept next to avatar but never copied from it; setAvatar does not move the previous value
     * here.
     */
    private String old_avatar;
    /**
     * An int rather than a boolean, like is_secrecy below. The setter accepts any value, so
     * callers decide which numbers mean what.
     */
    private int is_avatar_verify;
    private int gender;
    /**
     * Kept as text; no format is checked or parsed here.
     */
    private String birthday;
    private String sign;
    private String phone;
    private String email;
    private String country;
    private String intelcode;
    private int level;
    private int is_secrecy;
    private String rename_card;
    private String easeaccount;
    private String easemob;
    /**
     * The cookie name and the value below are stored separately and never combined in this class,
     * so a caller that builds a cookie must pair them itself.
     */
    private String bbsCookieName;
    private String bbsCookieValue;
    /**
     * Stored and returned verbatim, with no prefix added or stripped.
     */
    private String bearerToken;

    public UserDataEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOld_avatar() {
        return old_avatar;
    }

    public void setOld_avatar(String old_avatar) {
        this.old_avatar = old_avatar;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIs_secrecy() {
        return is_secrecy;
    }

    public void setIs_secrecy(int is_secrecy) {
        this.is_secrecy = is_secrecy;
    }

    public String getRename_card() {
        return rename_card;
    }

    public void setRename_card(String rename_card) {
        this.rename_card = rename_card;
    }

    public String getEaseaccount() {
        return easeaccount;
    }

    public void setEaseaccount(String easeaccount) {
        this.easeaccount = easeaccount;
    }

    public String getEasemob() {
        return easemob;
    }

    public void setEasemob(String easemob) {
        this.easemob = easemob;
    }

    public String getBbsCookieName() {
        return bbsCookieName;
    }

    public void setBbsCookieName(String bbsCookieName) {
        this.bbsCookieName = bbsCookieName;
    }

    public String getBbsCookieValue() {
        return bbsCookieValue;
    }

    public void setBbsCookieValue(String bbsCookieValue) {
        this.bbsCookieValue = bbsCookieValue;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }
}
