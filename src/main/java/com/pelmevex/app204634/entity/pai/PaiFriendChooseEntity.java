/*
 * Holds one candidate in a choice list: age, height and distance as strings, a string uid, an
 * icon, a like name and two int like values. All of these sit in a nested static class with plain
 * getters and setters.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiFriendChooseEntity {
    public static class PaiFriendChooseData {
        /**
         * Age, distance and height are strings, so units and formats are whatever was stored;
         * nothing is parsed here.
         */
        private String age;
        private String distance;
        private String height;
        /**
         * is_join is a String while the two like fields are ints, and each keeps its own type and
         * default.
         */
        private String is_join;
        /**
         * is_like_both and like_yet read 0 until set, and no allowed range is checked.
         */
        private int is_like_both;
        private String like_name;
        private int like_yet;
        /**
         * uid is a String here, unlike the int user_id used in PaiFriendMeetList.
         */
        private String uid;
        private String user_icon;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public int getIs_like_both() {
            return is_like_both;
        }

        public void setIs_like_both(int is_like_both) {
            this.is_like_both = is_like_both;
        }

        public String getLike_name() {
            return like_name;
        }

        public void setLike_name(String like_name) {
            this.like_name = like_name;
        }

        public int getLike_yet() {
            return like_yet;
        }

        public void setLike_yet(int like_yet) {
            this.like_yet = like_yet;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }
    }
}
