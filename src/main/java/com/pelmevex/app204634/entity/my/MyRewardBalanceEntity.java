/*
 * Defines reward rows, each storing an amount, date, description, a source id, link and int type,
 * and an embedded user summary. The outer class has no members, and the nested types are static,
 * so rows and users are created without an outer instance.
 */
package com.pelmevex.app204634.entity.my;

public class MyRewardBalanceEntity {
    /**
     * sourceid and sourcelink are separate strings and sourcetype an int that starts at 0; nothing
     * here checks that they agree or that the link is present.
     */
    public static class MyRewardBalanceData {
        private String amount;
        private String date;
        private String desc;
        private String sourceid;
        private String sourcelink;
        private int sourcetype;
        /**
         * Reference to a nested UserEntity that stays null until setUser is called, so chained
         * reads such as getUser().getAvatar() need a null check first.
         */
        private UserEntity user;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        /**
         * Minimal user summary: is_vip is an int starting at 0, and username and avatar are
         * strings stored as given.
         */
        public static class UserEntity {
            private String avatar;
            private int is_vip;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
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
