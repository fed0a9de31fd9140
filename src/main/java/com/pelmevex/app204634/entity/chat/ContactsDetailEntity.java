/*
 * Describes one contact entry with avatar, nickname and show_name strings, the ints in_group,
 * is_admin, max, uid and user_id, and a boolean choose. GroupAllContactsEntity, PickAtEntity and
 * GroupSelectContactsEntity all hold references to it, so the same entry object can sit in several
 * of those wrappers at once.
 */
package com.pelmevex.app204634.entity.chat;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or retyping a field changes
 * the computed ID and stops earlier serialized instances from being read back.
 */
public class ContactsDetailEntity implements Serializable {
    private String avatar;
    /**
     * choose is the only boolean here and defaults to false; its reader is isChoose, following the
     * JavaBean convention for booleans.
     */
    private boolean choose;
    private int in_group;
    private int is_admin;
    private int max;
    private String nickname;
    private String show_name;
    private int uid;
    /**
     * uid and user_id are separate ints, each defaulting to 0; nothing here keeps them in step.
     */
    private int user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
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
}
