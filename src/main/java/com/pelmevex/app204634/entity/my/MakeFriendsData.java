/*
 * Mutable holder for a profile-style record: scalar flags and strings, the owner's photos and
 * audio, option lists, and the nested value types defined below. Every getter returns the exact
 * object its setter last stored, with no copying, checking or derivation, so a list read from here
 * and then changed is changed in this object too. Nothing ties related fields together, so counts,
 * percentages and visibility markers are plain stored values that callers must keep consistent
 * themselves. Unset int fields read as 0 and unset references read as null.
 */
package com.pelmevex.app204634.entity.my;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import java.io.Serializable;
import java.util.List;

public class MakeFriendsData {
    /**
     * Int fields such as this one default to 0 when never set, so a caller cannot tell a value
     * that was never supplied from an explicit 0.
     */
    private int admin_need_vip;
    private AudioInfoEntity audio;
    private AuthsEntity auths;
    /**
     * declaration and declaration_status are separate fields; setting the text leaves the status
     * unchanged, and the reverse holds too.
     */
    private String declaration;
    private int declaration_status;
    /**
     * Kept as text; nothing in this class parses or formats it, so any unit or rounding is
     * whatever the setter received.
     */
    private String distance;
    private int is_friend;
    private int is_meet_vip;
    private int join_status;
    private int join_status_me;
    /**
     * Despite its name this holds a single UserInfo, not a collection; getList returns that one
     * object or null.
     */
    private UserInfo list;
    /**
     * Each entry is a named group carrying its own option list, so this is a two-level structure
     * of ListOptionsEntity and then OptionsEntity.
     */
    private List<ListOptionsEntity> list_options;
    /**
     * Separate from list: the int fields here share eight of UserInfo's field names, but no code
     * links a status value to its matching text value.
     */
    private UserInfoStatus list_visible;
    /**
     * Stored on its own; nothing here derives it from photos or audio.
     */
    private String meet_avatar;
    private String nickname;
    /**
     * A plain list of strings stored as given, so duplicates and empty strings are kept.
     */
    private List<String> nickname_recommend;
    private int open_meet_app;
    /**
     * photos and photos_num are independent: setting one never updates the other, so photos_num
     * may differ from photos.size(), and photos may be null while photos_num holds any number.
     */
    private List<PhotoInfoEntity> photos;
    private int photos_num;
    private int privacy_status;
    /**
     * Holds the percentage as an int inside a wrapper; ProfileEntity.DataEntity keeps a field of
     * the same name as a String instead, so the two are not interchangeable.
     */
    private ProfilePercentEntity profile_percent;
    private int review_status_me;
    /**
     * Only an int; storing it has no effect on meet_avatar or photos.
     */
    private int sync_avatar;
    private List<TagsData> tags;

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public AuthsEntity getAuths() {
        return auths;
    }

    public void setAuths(AuthsEntity auths) {
        this.auths = auths;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    public void setDeclaration_status(int declaration_status) {
        this.declaration_status = declaration_status;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public UserInfo getList() {
        return list;
    }

    /**
     * Replaces the whole UserInfo reference rather than merging field by field, so passing a
     * partly filled UserInfo drops the values held before.
     */
    public void setList(UserInfo list) {
        this.list = list;
    }

    public List<ListOptionsEntity> getList_options() {
        return list_options;
    }

    public void setList_options(List<ListOptionsEntity> list_options) {
        this.list_options = list_options;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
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

    public List<String> getNickname_recommend() {
        return nickname_recommend;
    }

    public void setNickname_recommend(List<String> nickname_recommend) {
        this.nickname_recommend = nickname_recommend;
    }

    public int getOpen_meet_app() {
        return open_meet_app;
    }

    public void setOpen_meet_app(int open_meet_app) {
        this.open_meet_app = open_meet_app;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public ProfilePercentEntity getProfile_percent() {
        return profile_percent;
    }

    public void setProfile_percent(ProfilePercentEntity profile_percent) {
        this.profile_percent = profile_percent;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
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

    /**
     * Wrapper whose only content is a list of UserTagEntity.GroupsBean; getGroups returns null
     * until setGroups is called.
     */
    public static class AuthsEntity {
        private List<UserTagEntity.GroupsBean> groups;

        public List<UserTagEntity.GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<UserTagEntity.GroupsBean> groups) {
            this.groups = groups;
        }
    }

    /**
     * Nested value type with three text fields; liked_times is a String, so any counting or
     * comparison needs parsing first.
     */
    public static class Liker {
        private String avatar;
        private String liked_times;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    /**
     * Serializable so it can be written out as a whole; that only succeeds if the options list and
     * each OptionsEntity in it are serializable too, which OptionsEntity provides by also
     * implementing Serializable.
     */
    public static class ListOptionsEntity implements Serializable {
        private String desc;
        private String name;
        private List<OptionsEntity> options;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    /**
     * One choice in a ListOptionsEntity group; enable is an int that starts at 0, and val and text
     * are separate strings with nothing keeping them in step.
     */
    public static class OptionsEntity implements Serializable {
        private String desc;
        private int enable;
        private String name;
        private String text;
        private String val;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Wraps a single int with no range enforced, so values below 0 or above 100 are stored as
     * given.
     */
    public static class ProfilePercentEntity {
        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }

        public void setPercent_int(int percent_int) {
            this.percent_int = percent_int;
        }
    }

    /**
     * Every attribute, including age, height, weight and the want_ fields, is a String; numeric
     * comparison needs parsing, because String.compareTo orders "180" before "95" by its first
     * character.
     */
    public static class UserInfo {
        private String age;
        private String birthday;
        private String car;
        private String constellation;
        private String education;
        private String gender;
        private String habitation;
        private String height;
        private String house;
        private String income;
        private String job;
        private String marital_status;
        private String remark;
        private String want_age;
        private String want_gender;
        private String want_height;
        private String want_income;
        private String weight;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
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

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getWant_age() {
            return want_age;
        }

        public void setWant_age(String want_age) {
            this.want_age = want_age;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public void setWant_gender(String want_gender) {
            this.want_gender = want_gender;
        }

        public String getWant_height() {
            return want_height;
        }

        public void setWant_height(String want_height) {
            this.want_height = want_height;
        }

        public String getWant_income() {
            return want_income;
        }

        public void setWant_income(String want_income) {
            this.want_income = want_income;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Eight int fields that share names with UserInfo fields; each starts at 0 and is stored
     * independently, and this class gives no meaning to any particular value.
     */
    public static class UserInfoStatus {
        private int car;
        private int constellation;
        private int education;
        private int house;
        private int income;
        private int job;
        private int marital_status;
        private int weight;

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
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

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
