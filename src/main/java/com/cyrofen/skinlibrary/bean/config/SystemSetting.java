/*
 * Serializable group read through Other_setting.getSystem, with two int modes and a string array.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class SystemSetting implements Serializable {
    /**
     * Both int modes read 0 when unset.
     */
    private int sms_mode;
    /**
     * The getter returns this array itself, so changing its elements changes this setting; it is
     * null until set.
     */
    private String[] share_order;
    private int backup_login_mode;

    public int getSms_mode() {
        return sms_mode;
    }

    public SystemSetting setSms_mode(int sms_mode) {
        this.sms_mode = sms_mode;
        return this;
    }

    public String[] getShare_order() {
        return share_order;
    }

    public SystemSetting setShare_order(String[] share_order) {
        this.share_order = share_order;
        return this;
    }

    public int getBackup_login_mode() {
        return backup_login_mode;
    }

    public SystemSetting setBackup_login_mode(int backup_login_mode) {
        this.backup_login_mode = backup_login_mode;
        return this;
    }
}
