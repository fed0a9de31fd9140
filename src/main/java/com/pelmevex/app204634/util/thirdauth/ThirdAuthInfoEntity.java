/*
 * Holds the profile returned by a third-party login (QQ, Weibo or WeChat) as a plain bean. The
 * platform is stored as an int limited by the ThirdAuthPlatformType annotation to the constants 1,
 * 2 and 3. Every setter returns this, so a caller can fill an instance in one chained expression,
 * for example new ThirdAuthInfoEntity().setPlatType(WECHAT).setOpenId(id).setNickname(name).
 */
package com.pelmevex.app204634.util.thirdauth;

import androidx.annotation.IntDef;

public class ThirdAuthInfoEntity {


    public ThirdAuthInfoEntity() {

    }

    //"平台类型 1-QQ, 2-Weibo, 3-Wechat"
    @IntDef(value = {QQ, WEIBO, WECHAT})
    public @interface ThirdAuthPlatformType {
    }

    /**
     * QQ
     */
    public static final int QQ = 1;

    /**
     * 新浪微博
     */
    public static final int WEIBO = 2;

    /**
     * 微信
     */
    public static final int WECHAT = 3;

    /**
     * The IntDef annotation is only checked by lint, so nothing stops another int at runtime; an
     * instance whose type was never set holds 0, which matches none of the three constants.
     */
    private
    @ThirdAuthPlatformType
    int platType;
    private String openId;
    private String username;
    private String userIcon;
    private String unionId;
    private String nickname;
    private String gender;

    public int getPlatType() {
        return platType;
    }

    /**
     * Returns this so calls can be chained; the annotation makes lint flag literal values other
     * than QQ, WEIBO or WECHAT.
     */
    public ThirdAuthInfoEntity setPlatType(@ThirdAuthPlatformType int platType) {
        this.platType = platType;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public ThirdAuthInfoEntity setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public ThirdAuthInfoEntity setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public ThirdAuthInfoEntity setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        return this;
    }

    public String getUnionId() {
        return unionId;
    }

    public ThirdAuthInfoEntity setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public ThirdAuthInfoEntity setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public ThirdAuthInfoEntity setGender(String gender) {
        this.gender = gender;
        return this;
    }
}
