/*
 * String identifiers for the third-party login platforms.
 */
package com.pelmevex.app204634.api;

public class LoginPlatType {
    public static final String PLAT_TYPE_WECHAT = "wechat";
    public static final String PLAT_TYPE_QQ = "qq";
    public static final String PLAT_TYPE_WEIBO = "sinaweibo";
}
