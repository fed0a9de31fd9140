/*
 * The outer class holds nothing and only scopes BadMan, which records an int user_id with username
 * and avatar strings.
 */
package com.pelmevex.app204634.entity.my;

public class BlackListEntity {
    public static class BadMan {
        /**
         * Primitive int, so a BadMan built without setUser_id reports id 0.
         */
        private int user_id;
        private String username;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
