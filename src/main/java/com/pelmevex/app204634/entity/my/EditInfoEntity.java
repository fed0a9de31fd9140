/*
 * Collects a profile being edited. It holds audio as an AudioInfoEntity, a photo list plus a
 * photo_del_ids string, text fields (nickname, declaration, remark, habitation, meet_avatar), many
 * int fields for attributes and want_ values, a list of TagsData and a basicModify boolean.
 * Callers fill it through setters and read it back field by field. No method combines or checks
 * fields.
 */
package com.pelmevex.app204634.entity.my;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import java.util.ArrayList;
import java.util.List;

public class EditInfoEntity {
    private AudioInfoEntity audio;
    /**
     * A plain boolean that defaults to false. No other setter changes it as a side effect, so it
     * changes only when setBasicModify is called.
     */
    private boolean basicModify;
    /**
     * Boxed Double, so null can mean no birthday was set, which differs from 0.0. Unboxing a null
     * value into a double throws NullPointerException.
     */
    private Double birthday;
    /**
     * The int fields from car through weight default to 0 when unset, and no ranges are checked.
     * An unset field therefore cannot be told apart from one explicitly set to 0.
     */
    private int car;
    private String declaration;
    private int education;
    private int gender;
    private String habitation;
    private int height;
    private int house;
    private int income;
    private int job;
    private int marital_status;
    private String meet_avatar;
    private String nickname;
    /**
     * A single String kept alongside the photos list. No method here keeps the two in step, so
     * removing an entry from photos records nothing in this field.
     */
    private String photo_del_ids;
    /**
     * Starts as an empty ArrayList, unlike tags, so getPhotos returns null only after setPhotos is
     * given null. setPhotos replaces the list reference rather than copying it.
     */
    private List<PhotoInfoEntity> photos = new ArrayList<>();
    private int privacy_status;
    private String remark;
    private int sync_avatar;
    /**
     * Has no initializer, so getTags returns null until setTags runs. Loops over it need a null
     * check, unlike photos.
     */
    private List<TagsData> tags;
    private int want_age;
    private int want_gender;
    private int want_height;
    private int want_income;
    private int weight;

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public boolean isBasicModify() {
        return basicModify;
    }

    public void setBasicModify(boolean basicModify) {
        this.basicModify = basicModify;
    }

    public Double getBirthday() {
        return birthday;
    }

    public void setBirthday(Double birthday) {
        this.birthday = birthday;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public String getMeet_avatar() {
        return meet_avatar;
    }

    public void setMeet_avatar(String meet_avatar) {
        this.meet_avatar = meet_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto_del_ids() {
        return photo_del_ids;
    }

    public void setPhoto_del_ids(String photo_del_ids) {
        this.photo_del_ids = photo_del_ids;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public int getWant_age() {
        return want_age;
    }

    public void setWant_age(int want_age) {
        this.want_age = want_age;
    }

    public int getWant_gender() {
        return want_gender;
    }

    public void setWant_gender(int want_gender) {
        this.want_gender = want_gender;
    }

    public int getWant_height() {
        return want_height;
    }

    public void setWant_height(int want_height) {
        this.want_height = want_height;
    }

    public int getWant_income() {
        return want_income;
    }

    public void setWant_income(int want_income) {
        this.want_income = want_income;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
