/*
 * Root of the skin configuration tree: three sections, each its own Serializable object, read
 * through the getters and filled by chained setters.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Config implements Serializable {
    /**
     * Any section may stay null; ConfigHelper checks base_setting and other_setting for null
     * before reading them and treats a missing section as no value.
     */
    private Base_setting base_setting;
    private Other_setting other_setting;
    private Layout_setting layout_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public Config setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
        return this;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public Config setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
        return this;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public Config setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
        return this;
    }
}
