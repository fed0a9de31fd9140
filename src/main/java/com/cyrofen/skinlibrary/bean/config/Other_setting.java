/*
 * Serializable section reached through Config.getOther_setting, holding two int flags and four
 * nested groups: Copywriting, SystemSetting, H5 and Global_icon. ConfigHelper reads only the
 * copywriting group from it and returns empty strings when this section is null.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Other_setting implements Serializable {
    /**
     * Both int fields read 0 when unset and are stored without a range check.
     */
    private int font_size_flag;
    private int share_red_packet_switch;
    private Copywriting copywriting;
    /**
     * The field is named system while its type is SystemSetting; getSystem and setSystem follow
     * the field name.
     */
    private SystemSetting system;
    private H5 h5;
    private Global_icon global_icon;

    public int getFont_size_flag() {
        return font_size_flag;
    }

    public Other_setting setFont_size_flag(int font_size_flag) {
        this.font_size_flag = font_size_flag;
        return this;
    }

    public int getShare_red_packet_switch() {
        return share_red_packet_switch;
    }

    public Other_setting setShare_red_packet_switch(int share_red_packet_switch) {
        this.share_red_packet_switch = share_red_packet_switch;
        return this;
    }

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public Other_setting setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
        return this;
    }

    public SystemSetting getSystem() {
        return system;
    }

    public Other_setting setSystem(SystemSetting system) {
        this.system = system;
        return this;
    }

    public H5 getH5() {
        return h5;
    }

    public Other_setting setH5(H5 h5) {
        this.h5 = h5;
        return this;
    }

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public Other_setting setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
        return this;
    }
}
