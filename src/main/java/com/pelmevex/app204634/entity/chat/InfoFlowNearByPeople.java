/*
 * Describes one nearby person. It holds strings for the avatar, user_icon, names, signature,
 * gender, distance and last-time text, a List of badge strings, an int user_id and a UserTagEntity
 * for tags. NearbyEntity keeps a List of these objects, and all fields are set and read only
 * through plain getters and setters.
 */
package com.pelmevex.app204634.entity.chat;

import com.pelmevex.app204634.entity.my.UserTagEntity;
import java.util.List;

public class InfoFlowNearByPeople {
    /**
     * avatar and user_icon are two separate image fields, and username and user_name are two
     * separate name fields. Each pair is set independently, so a caller must pick which one it
     * reads.
     */
    private String avatar;
    private List<String> badges;
    /**
     * near_distance and near_last_time are kept as strings, not numbers, so sorting or comparing
     * by them is textual unless the caller parses them.
     */
    private String near_distance;
    private String near_last_time;
    private String signature;
    /**
     * tags holds a UserTagEntity object by reference and is null until setTags is called.
     */
    private UserTagEntity tags;
    private String user_gender;
    private String user_icon;
    /**
     * user_id is a primitive int, so an unfilled entry reads 0 rather than null.
     */
    private int user_id;
    private String user_name;
    private String user_sign_message;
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

    public String getNear_distance() {
        return near_distance;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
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

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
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

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
