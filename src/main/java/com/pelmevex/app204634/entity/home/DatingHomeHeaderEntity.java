/*
 * Holds one user card for the dating home header: ids and name, avatar, a photo list with its
 * count, personal details kept as text, gender, distance and several int flags. Every accessor
 * stores or returns a field as given, with no parsing, conversion or cross-field check. Most
 * accessors follow getX/setX naming, but the online and vip ones are is_online/set_online and
 * is_vip/set_vip, and both return int.
 */
package com.pelmevex.app204634.entity.home;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import java.util.List;

public class DatingHomeHeaderEntity {
    /**
     * The leading underscore is part of the field name; is_online and set_online read and write
     * it.
     */
    private int _online;
    private int _vip;
    /**
     * Age, height and distance are text, so any numeric comparison needs the caller to parse them
     * first.
     */
    private String age;
    /**
     * Stored apart from attaches; nothing here keeps it equal to the list size, so a count of 3
     * can sit beside an empty or null list.
     */
    private int attach_num;
    private List<PhotoInfoEntity> attaches;
    private String avatar;
    private String constellation;
    /**
     * The raw distance and its description are independent strings; neither is computed from the
     * other.
     */
    private String distance;
    private String distance_desc;
    private String education;
    private int gender;
    private String habitation;
    private String height;
    private String hot_num;
    private int hot_tag;
    private int is_like;
    private String job;
    private int online_reminder;
    /**
     * The user id is text here, while RankDetailEntity.UserEntity keeps its uid as an int.
     */
    private String user_id;
    private String username;

    /**
     * Returns the raw int, not a boolean, so callers compare it against a value themselves; 0 when
     * never set.
     */
    public int is_online() {
        return _online;
    }

    public void set_online(int _online) {
        this._online = _online;
    }

    /**
     * Same shape as is_online: the int is returned as stored and is 0 by default.
     */
    public int is_vip() {
        return _vip;
    }

    public void set_vip(int _vip) {
        this._vip = _vip;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public List<PhotoInfoEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<PhotoInfoEntity> attaches) {
        this.attaches = attaches;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance_desc() {
        return distance_desc;
    }

    public void setDistance_desc(String distance_desc) {
        this.distance_desc = distance_desc;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHabitation() {
        return habitation;
    }

    public void setHabitation(String habitation) {
        this.habitation = habitation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHot_num() {
        return hot_num;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(int hot_tag) {
        this.hot_tag = hot_tag;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getOnline_reminder() {
        return online_reminder;
    }

    public void setOnline_reminder(int online_reminder) {
        this.online_reminder = online_reminder;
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
