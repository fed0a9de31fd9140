/*
 * Serializable group of settings reached through Config.getBase_setting: two strings plus the
 * nested Login and App_guide_img objects. Each setter returns this so calls chain, and every field
 * stays null until set.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Base_setting implements Serializable {
    private String app_start_ad_logo_bottom;
    /**
     * ConfigHelper.getThemeBg uses this value as a mipmap entry name, looked up first in the skin
     * APK and then in the app; a null or empty value yields no drawable.
     */
    private String theme_bg;
    private Login login;
    private App_guide_img app_guide_img;

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public Base_setting setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
        return this;
    }

    public String getTheme_bg() {
        return theme_bg;
    }

    public Base_setting setTheme_bg(String theme_bg) {
        this.theme_bg = theme_bg;
        return this;
    }

    public Login getLogin() {
        return login;
    }

    public Base_setting setLogin(Login login) {
        this.login = login;
        return this;
    }

    public App_guide_img getApp_guide_img() {
        return app_guide_img;
    }

    public Base_setting setApp_guide_img(App_guide_img app_guide_img) {
        this.app_guide_img = app_guide_img;
        return this;
    }
}
