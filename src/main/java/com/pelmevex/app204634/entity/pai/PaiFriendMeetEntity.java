/*
 * Holds one page of a meeting list. The nested data class carries paging and permission ints, and
 * a deeper nested class holds each user entry. The outer class has no members, so callers work
 * with PaiFriendMeetData directly. Each entry keeps age, height, distance, constellation and like
 * totals as strings, next to an int user id and an int avatar type.
 */
package com.pelmevex.app204634.entity.pai;

import java.util.List;

public class PaiFriendMeetEntity {
    public static class PaiFriendMeetData {
        /**
         * have_more and is_full are int flags rather than booleans, so any int can be stored and
         * unset reads as 0.
         */
        private int have_more;
        private int is_full;
        /**
         * last_time is an int, so a stored value must fit the int range; its unit is not given
         * here.
         */
        private int last_time;
        /**
         * The list is held by reference, null until set and not copied on get or set.
         */
        private List<PaiFriendMeetList> list;
        /**
         * meet_allow and show_meet_vip_direct are plain ints that read 0 until set and are checked
         * nowhere in this class.
         */
        private int meet_allow;
        private int show_meet_vip_direct;

        public int getHave_more() {
            return have_more;
        }

        public void setHave_more(int have_more) {
            this.have_more = have_more;
        }

        public int getIs_full() {
            return is_full;
        }

        public void setIs_full(int is_full) {
            this.is_full = is_full;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public List<PaiFriendMeetList> getList() {
            return list;
        }

        public void setList(List<PaiFriendMeetList> list) {
            this.list = list;
        }

        public int getMeet_allow() {
            return meet_allow;
        }

        public void setMeet_allow(int meet_allow) {
            this.meet_allow = meet_allow;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        /**
         * One user entry in the list; every field is stored as given with no validation.
         */
        public static class PaiFriendMeetList {
            private String age;
            private String constellation;
            private String distance;
            private String height;
            /**
             * like_times_total is a String, so a reader needing a number must parse it.
             */
            private String like_times_total;
            private String user_avatar;
            /**
             * user_avatar_type is an int kept apart from the user_avatar string, and nothing here
             * ties the two together.
             */
            private int user_avatar_type;
            /**
             * user_id is an int that reads 0 when unset, which this class cannot tell apart from a
             * real 0.
             */
            private int user_id;
            private String user_name;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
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

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getLike_times_total() {
                return like_times_total;
            }

            public void setLike_times_total(String like_times_total) {
                this.like_times_total = like_times_total;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public void setUser_avatar_type(int user_avatar_type) {
                this.user_avatar_type = user_avatar_type;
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
}
