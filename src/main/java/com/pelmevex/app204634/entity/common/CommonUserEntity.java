/*
 * Describes a user as a flat set of fields that are read and written only through paired getters
 * and setters, with no checks or conversion. Both uid and user_id are kept as separate ints, and
 * nothing here keeps them in step, so each must be set on its own. Int fields such as is_vip,
 * is_followed and is_avatar_verify read 0 until set. The tags field holds a single UserTagEntity
 * rather than a list.
 */
package com.pelmevex.app204634.entity.common;

import com.pelmevex.app204634.entity.my.UserTagEntity;
import java.util.List;

public class CommonUserEntity {
    private String avatar;
    /**
     * The badges list is stored and returned by reference, so any change a caller makes to it also
     * shows up here, and it reads null rather than empty until set.
     */
    private List<String> badges;
    private String direct;
    private int gender;
    private int is_avatar_verify;
    private int is_followed;
    private int is_vip;
    private String signature;
    private UserTagEntity tags;
    private int uid;
    private int user_id;
    private String username;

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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
