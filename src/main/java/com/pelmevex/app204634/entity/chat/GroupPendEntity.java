/*
 * Holds one record of name, cover, desc and reason strings and an int status in the nested
 * GroupPendData. Each field is read and written through plain accessors with no checks.
 */
package com.pelmevex.app204634.entity.chat;

public class GroupPendEntity {
    public static class GroupPendData {
        private String name;
        private String cover;
        private String desc;
        /**
         * status is an int that defaults to 0. The reason string is independent of it, and nothing
         * here clears one when the other changes.
         */
        private int status;
        private String reason;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
