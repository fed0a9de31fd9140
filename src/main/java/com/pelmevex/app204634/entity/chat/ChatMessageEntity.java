/*
 * Holds a batch of chat messages: the outer class pairs a List of ChatMessageData with an int ret,
 * and each ChatMessageData carries one message's text, image fields, sender details and badge
 * list. Every field is read and written only through matching getters and setters with no
 * validation, so empty, null or out-of-range values pass through unchanged.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class ChatMessageEntity {
    /**
     * Null until setData runs; the list is stored and returned by reference, not copied.
     */
    private List<ChatMessageData> data;
    /**
     * ret starts at 0, the Java default, if it is never set.
     */
    private int ret;

    public List<ChatMessageData> getData() {
        return data;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ChatMessageData {
        private String content;
        private String created_at;
        /**
         * direct is a free-form string; nothing here restricts its values.
         */
        private String direct;
        private int id;
        private String img;
        private String img_text;
        /**
         * thx_status is a plain int with no range check; it reads 0 when unset.
         */
        private int thx_status;
        /**
         * The badge list is held the same way as data above: the caller's list is kept as passed,
         * and null is allowed.
         */
        private List<String> user_badges;
        private String user_icon;
        private int user_id;
        private String user_name;
        /**
         * user_vip is a string rather than a number or flag, so any comparison on it is done on
         * text.
         */
        private String user_vip;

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

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_text() {
            return img_text;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public int getThx_status() {
            return thx_status;
        }

        public void setThx_status(int thx_status) {
            this.thx_status = thx_status;
        }

        public List<String> getUser_badges() {
            return user_badges;
        }

        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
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

        public String getUser_vip() {
            return user_vip;
        }

        public void setUser_vip(String user_vip) {
            this.user_vip = user_vip;
        }
    }
}
