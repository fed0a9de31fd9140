/*
 * Holds one record of text, a creation-time string, an icon string, a numeric user_id and a user
 * name in the nested static class ChatFriendData. Its plain getters and setters are the only way
 * in or out, and the outer class has no members of its own.
 */
package com.pelmevex.app204634.entity.chat;

public class ChatFriendEntity {
    public static class ChatFriendData {
        private String content;
        private String created_at;
        private String user_icon;
        /**
         * user_id is a primitive int, so a record that was never filled in reads back 0 rather
         * than null.
         */
        private int user_id;
        private String user_name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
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
