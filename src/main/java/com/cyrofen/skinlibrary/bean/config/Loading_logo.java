/*
 * Serializable pair of strings held by Global_icon.getLoading_logo; logo1 and logo2 are
 * independent fields, each null until set, and the setters return this.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Loading_logo implements Serializable {
    private String logo1;
    private String logo2;

    public String getLogo1() {
        return logo1;
    }

    public Loading_logo setLogo1(String logo1) {
        this.logo1 = logo1;
        return this;
    }

    public String getLogo2() {
        return logo2;
    }

    public Loading_logo setLogo2(String logo2) {
        this.logo2 = logo2;
        return this;
    }
}
