/*
 * Holds one recommended user in a nested static class: an int user id, an avatar string, a user
 * name and an int updated_at value, all stored without checks.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiFriendRecommendEntity {
    public static class PaiFriendRecommendData {
        private int user_id;
        private String avatar;
        /**
         * updated_at is an int that reads 0 until set; its unit is not given here, and a value
         * must fit the int range.
         */
        private int updated_at;
        private String user_name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
