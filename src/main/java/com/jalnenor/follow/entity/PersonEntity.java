/*
 * Mutable holder for one person in the follow recommendations, with a getter and a setter per
 * field and no checks or derived values. RecommendItemBinding reads its username and tags and
 * hands the whole object to the selection, avatar and follow helpers. Every getter returns exactly
 * what its setter last stored, so the badges list and the tags object are shared with the caller,
 * not copied.
 */
package com.jalnenor.follow.entity;

import com.pelmevex.app204634.entity.my.UserTagEntity;
import java.util.List;

public class PersonEntity {
    private String avatar;
    private List<String> badges;
    /**
     * The int fields start at 0 until set, and this class gives their values no meaning.
     */
    private int hasFollowed;
    /**
     * This flag is separate from select. isIsSelect and setIsSelect read and write this one, while
     * isSelect() and getSelect() both return select.
     */
    private boolean isSelect;
    private int is_delete;
    private int is_followed;
    private boolean select;
    private int selectType;
    private String show_name;
    private String signature;
    private UserTagEntity tags;
    /**
     * uid is an int and user_id is a String; they are stored independently and nothing keeps them
     * in step.
     */
    private int uid;
    private String user_id;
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

    public int getHasFollowed() {
        return hasFollowed;
    }

    public void setHasFollowed(int hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public boolean getSelect() {
        return select;
    }

    /**
     * Returns the same field as getSelect, so both accessor names read the one select value.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
