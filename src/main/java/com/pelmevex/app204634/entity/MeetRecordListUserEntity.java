/*
 * Wraps a DataEntity profile summary for a user in meet records: online and vip ints, age, avatar,
 * education, gender, height, last login, user id and username. Values that look numeric, such as
 * age, height and user_id, are stored as Strings, so callers must parse them to get numbers. The
 * outer class only holds the data reference, and that reference is null until set.
 */
package com.pelmevex.app204634.entity;

public class MeetRecordListUserEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * The fields keep their leading underscores, and their setters are named set_online and
         * set_vip to match.
         */
        private int _online;
        private int _vip;
        private String age;
        private String avatar;
        private String education;
        /**
         * gender is an int code that this class does not interpret.
         */
        private int gender;
        private String height;
        private String last_login;
        private String user_id;
        private String username;

        /**
         * is_online and is_vip return the raw int, not a boolean, so the caller decides which
         * values count as true.
         */
        public int is_online() {
            return _online;
        }

        public void set_online(int _online) {
            this._online = _online;
        }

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLast_login() {
            return last_login;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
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
}
