/*
 * Holds one user's profile summary: id, name, icon, gender, VIP and follow state, level and group
 * labels, badge and image lists, a participation flag and a tag object. Every accessor is a direct
 * pass-through with no defaults, so unset strings, lists and tags read as null and unset ints read
 * as 0.
 */
package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.entity.my.UserTagEntity;

import java.util.List;

public class PaiActiveEntity {

    /**
     * Neither list is initialized here; each stays null until its setter runs, so callers
     * iterating them need a null check.
     */
    private List<String> user_badges;
    private List<String> img;

    private String u_level;
    private String group_name;
    private String group_color;
    /**
     * The numeric lv and the string u_level and lv_name are stored separately; nothing in this
     * class derives one from another.
     */
    private int lv;
    private String lv_name;
    private int is_join_meet;//是否参与跟他
    private UserTagEntity tags;


    /**
     * Kept as a String and returned exactly as given; no number formatting happens here.
     */
    private String num_str;
    private int user_id;
    private String user_name;
    private int user_vip;
    private String user_icon;
    private int user_gender;
    /**
     * Like is_join_meet, this is an int code with no conversion to a boolean in this class.
     */
    private int is_followed;

    public List<String> getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_color() {
        return group_color;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }


    /**
     * The setters for the user fields are grouped ahead of their getters; each pair matches only
     * by field name.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public List<String> getImg() {
        return img;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }
}
