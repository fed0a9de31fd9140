/*
 * Holds a list of user rows with an int ret; each row describes one user by id, name, avatar and a
 * few text attributes. Only user_id is numeric, so it is the one field that can be compared
 * without parsing.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class MyLikeEntity {
    private List<MyLikeData> data;
    private int ret;

    public List<MyLikeData> getData() {
        return data;
    }

    public void setData(List<MyLikeData> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * age, height, distance and like_person_num are Strings; a count in like_person_num such as
     * "12" must be parsed before arithmetic, and each reads null when its setter was never called.
     */
    public static class MyLikeData {
        private String age;
        private String avatar;
        private String distance;
        private String height;
        private String like_person_num;
        /**
         * An int that starts at 0, so a row whose id was never set reads as user 0.
         */
        private int user_id;
        private String user_name;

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLike_person_num() {
            return like_person_num;
        }

        public void setLike_person_num(String like_person_num) {
            this.like_person_num = like_person_num;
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
    }
}
