/*
 * Holds one user entry with id, name, icon, gender, group, level, follow state, image list and a
 * UserTagEntity of tags. Every accessor stores or returns a field unchanged, so related fields are
 * never derived from one another. Ints default to 0 and Strings, lists and tags to null.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.my.UserTagEntity;

import java.util.List;

public class InfoFlowFriendRecommendEntity {

    private int user_id;
    /**
     * num_str is a String, so any text is kept as is and never parsed.
     */
    private String num_str;
    private String group_name;
    /**
     * group_color is plain text with no format check; a caller that needs a colour must parse it.
     */
    private String group_color;
    private String user_name;
    private int user_vip;
    private String user_icon;
    private int user_gender;
    private String user_sign_message;
    /**
     * lv is an int while u_level and lv_name are Strings; none is computed from another, so a
     * caller that changes one must change the others itself.
     */
    private int lv;
    private String u_level;
    private String lv_name;
    /**
     * is_join_meet and is_followed are int flags with no fixed values here; unset they read as 0.
     */
    private int is_join_meet;
    private int is_followed;
    /**
     * img is stored as the caller's own list reference; null and empty are both possible and are
     * not normalised.
     */
    private List<String> img;
    /**
     * tags is a separate UserTagEntity object; getTags returns the stored reference, so changes
     * made to it change this entry.
     */
    private UserTagEntity tags;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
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

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }
}
