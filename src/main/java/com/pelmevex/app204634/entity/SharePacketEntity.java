/*
 * A nested DataEntity holds a share packet's details: the sender's uid, username and avatar, amt
 * and read_amt as Strings, the int fields need_read, read_time_max, status and pid, plus msg and
 * text strings. The outer class declares no field, so DataEntity is used on its own. Storing
 * amounts as Strings keeps their exact text, so callers that add or compare them must parse them
 * first.
 */
package com.pelmevex.app204634.entity;

public class SharePacketEntity {
    public static class DataEntity {
        private String amt;
        private String avatar;
        private String msg;
        private int need_read;
        private int pid;
        private String read_amt;
        /**
         * read_time_max, need_read and status are bare ints that default to 0, and this class
         * gives them no range or meaning.
         */
        private int read_time_max;
        private int status;
        private String text;
        private int uid;
        private String username;

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getNeed_read() {
            return need_read;
        }

        public void setNeed_read(int need_read) {
            this.need_read = need_read;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        public int getRead_time_max() {
            return read_time_max;
        }

        public void setRead_time_max(int read_time_max) {
            this.read_time_max = read_time_max;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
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
