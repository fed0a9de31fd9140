/*
 * Holds one entry of a reward list in RewardListItem: the user's uid, username, avatar, sign, a
 * followed value and a floor string, nested inside DataEntity, which has no fields of its own.
 */
package com.pelmevex.app204634.entity.reward;

public class RewardListEntity {
    public static class DataEntity {
        public static class RewardListItem {
            private String avatar;
            /**
             * floor is a String, so it is returned and compared as text, not as a number.
             */
            private String floor;
            /**
             * followed is an int, not a boolean; any value given to the setter is kept unchanged.
             */
            private int followed;
            private String sign;
            private int uid;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public int getFollowed() {
                return followed;
            }

            public void setFollowed(int followed) {
                this.followed = followed;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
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
}
