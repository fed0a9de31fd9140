/*
 * Holds one ranking row: an amount kept as text, paired with a nested user record of avatar,
 * numeric uid and username. The getters and setters store and return the same references, with no
 * checks or conversion.
 */
package com.pelmevex.app204634.entity.forum;

public class RankDetailEntity {
    /**
     * Kept as text, so any numeric ordering or arithmetic on it is left to callers.
     */
    private String amount;
    private UserEntity user;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public static class UserEntity {
        private String avatar;
        /**
         * Unlike the text fields, uid is an int and reads 0 when never set.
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
