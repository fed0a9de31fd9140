/*
 * Describes one participant entry: avatar and icon, name, level and group labels, VIP, gender and
 * follow state, a dateline, a count string, a signature message, a join flag, a tag object and two
 * badge lists. Every accessor is a direct pass-through with no null defaults, so an unset String,
 * List or UserTagEntity field reads as null and an unset int reads as 0.
 */
package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.entity.my.UserTagEntity;

import java.util.List;

public class PaiParticipateActivityEntity {

    /**
     * Both avatar and user_icon hold image strings in separate fields; nothing here copies one
     * into the other or falls back between them.
     */
    private String avatar;
    private String u_level;
    /**
     * Stored as an int, so it holds values only up to 2147483647, and no conversion to a date
     * takes place in this class.
     */
    private int dateline;
    private String group_name;
    private String group_color;
    private int lv;
    private String lv_name;
    private int user_id;
    private String user_name;
    private String user_icon;
    private int user_vip;
    private int user_gender;
    private int is_followed;
    /**
     * Kept as a String so it is returned as given and not reformatted here.
     */
    private String num_str;
    private String user_sign_message;
    /**
     * An int code rather than a boolean; the class does no conversion, so callers decide how to
     * read it.
     */
    private int is_join_meet;
    private UserTagEntity tags;
    /**
     * badges and user_badges are two independent lists with their own setters; setting one leaves
     * the other unchanged, and either may be null.
     */
    private List<String> badges;
    private List<String> user_badges;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public List<String> getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(List<String> user_badges) {
        this.user_badges = user_badges;
    }

}
