/*
 * Serializable holder of one string array, start_guide_normal, reached from Base_setting; the
 * getter returns the stored array itself, not a copy.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class App_guide_img implements Serializable {
    private String[] start_guide_normal;

    public String[] getStart_guide_normal() {
        return start_guide_normal;
    }

    public App_guide_img setStart_guide_normal(String[] start_guide_normal) {
        this.start_guide_normal = start_guide_normal;
        return this;
    }
}
