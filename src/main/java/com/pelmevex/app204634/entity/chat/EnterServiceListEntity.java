/*
 * Holds avatar and username strings and an int uid in the nested DataEntity, set and read only
 * through its getters and setters; the outer class adds nothing.
 */
package com.pelmevex.app204634.entity.chat;

public class EnterServiceListEntity {
    public static class DataEntity {
        private String avatar;
        /**
         * uid reads 0 if it is never set.
         */
        private int uid;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
