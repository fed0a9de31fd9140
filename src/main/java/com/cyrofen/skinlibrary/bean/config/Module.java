/*
 * Describes one entry of Layout_setting's module list: identifiers, navigation-bar colours, the
 * Left, Center and Right parts, a FloatEntrance and a few int flags. Setters return this so a
 * module can be built in one chained expression, and clone gives a field-by-field copy. Every
 * object and array field may be null, and every int reads 0 until set.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Module implements Serializable, Cloneable {
    private String type;
    private String tab_name;
    private String forum_id;
    private String channel_id;
    /**
     * Stored as given with no check against define_direct_url; a type value with an empty URL is
     * kept as is.
     */
    private int define_direct_type;
    private String define_direct_url;
    private Cloud cloud;
    private int show_nav;
    /**
     * The getter hands out this array itself, so writing into it changes this module and any clone
     * that shares it.
     */
    private String[] bar_color;
    private String statusbar_icon_color;
    private String bar_tabs_font_color;
    private String unselect_bar_tabs_font_color;
    private Left left;
    private Center center;
    private Right right;
    /**
     * May be null; FloatEntrance.isEmpty only helps once a non-null instance is in hand.
     */
    private FloatEntrance float_entrance;
    /**
     * Reads 0 when unset; no range is enforced.
     */
    private int info_list_type;

    public String getType() {
        return type;
    }

    public Module setType(String type) {
        this.type = type;
        return this;
    }

    public String getTab_name() {
        return tab_name;
    }

    public Module setTab_name(String tab_name) {
        this.tab_name = tab_name;
        return this;
    }

    public String getForum_id() {
        return forum_id;
    }

    public Module setForum_id(String forum_id) {
        this.forum_id = forum_id;
        return this;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public Module setChannel_id(String channel_id) {
        this.channel_id = channel_id;
        return this;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public Module setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
        return this;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public Module setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
        return this;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public Module setCloud(Cloud cloud) {
        this.cloud = cloud;
        return this;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public Module setShow_nav(int show_nav) {
        this.show_nav = show_nav;
        return this;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public Module setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
        return this;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public Module setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
        return this;
    }

    public String getBar_tabs_font_color() {
        return bar_tabs_font_color;
    }

    public Module setBar_tabs_font_color(String bar_tabs_font_color) {
        this.bar_tabs_font_color = bar_tabs_font_color;
        return this;
    }

    public String getUnselect_bar_tabs_font_color() {
        return unselect_bar_tabs_font_color;
    }

    public Module setUnselect_bar_tabs_font_color(String unselect_bar_tabs_font_color) {
        this.unselect_bar_tabs_font_color = unselect_bar_tabs_font_color;
        return this;
    }

    public Left getLeft() {
        return left;
    }

    public Module setLeft(Left left) {
        this.left = left;
        return this;
    }

    public Center getCenter() {
        return center;
    }

    public Module setCenter(Center center) {
        this.center = center;
        return this;
    }

    public Right getRight() {
        return right;
    }

    public Module setRight(Right right) {
        this.right = right;
        return this;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public Module setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
        return this;
    }

    public int getInfo_list_type() {
        return info_list_type;
    }

    public Module setInfo_list_type(int info_list_type) {
        this.info_list_type = info_list_type;
        return this;
    }

    /**
     * Object.clone copies each field as is. Strings and ints are independent afterwards, but
     * Cloud, Left, Center, Right, FloatEntrance and bar_color stay shared with the original, so
     * change those on a clone by setting new objects rather than mutating the shared ones.
     */
    @Override
    public Module clone() {
        try {
            return (Module) super.clone();
        } catch (CloneNotSupportedException e) {
            // Module implements Cloneable, so super.clone does not throw here; the catch only
            // satisfies the checked exception and would return an empty module.
            return new Module();
        }
    }
}
