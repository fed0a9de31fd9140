/*
 * Describes one chat comment message through the nested ChatCommentMessageData: content and
 * quote_content texts, created_at and desc strings, ids for the comment, floor, reply and target,
 * type and show_type codes, the post's title and attachment, and the commenting user. Two more
 * nested types hold the attachment (origin_url plus an int type) and the user (avatar, badge list,
 * direct string, uid and username). The outer class declares no field of its own, so
 * ChatCommentMessageData is used directly. Every part is plain storage, and nested references
 * start null because the class never creates them itself.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class ChatCommentMessageEntity {
    public static class ChatCommentMessageData {
        private String content;
        /**
         * created_at is kept as a String, so the caller must parse it to order or format a time.
         */
        private String created_at;
        private String desc;
        private String direct;
        /**
         * floor_id, id, reply_id and target_id are separate int ids that default to 0, and nothing
         * here links them to each other or checks them.
         */
        private int floor_id;
        private int id;
        /**
         * is_master is an int, not a boolean, and the class leaves it to the caller to interpret
         * its values.
         */
        private int is_master;
        private PostAttachEntity post_attach;
        private String post_title;
        private String quote_content;
        private int reply_id;
        /**
         * show_type and type are both bare int codes, and no constants or checks for them are
         * defined here.
         */
        private int show_type;
        private int target_id;
        private int type;
        private UserEntity user;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getFloor_id() {
            return floor_id;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_master() {
            return is_master;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public PostAttachEntity getPost_attach() {
            return post_attach;
        }

        public void setPost_attach(PostAttachEntity post_attach) {
            this.post_attach = post_attach;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public int getReply_id() {
            return reply_id;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        /**
         * The post's attachment: its origin_url and an int type that this class does not
         * interpret.
         */
        public static class PostAttachEntity {
            private String origin_url;
            private int type;

            public String getOrigin_url() {
                return origin_url;
            }

            public void setOrigin_url(String origin_url) {
                this.origin_url = origin_url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Summary of the commenting user: uid is an int, while direct, avatar and username are
         * Strings.
         */
        public static class UserEntity {
            private String avatar;
            /**
             * badges is a list of Strings that can be null when absent, so iterating it needs a
             * null check.
             */
            private List<String> badges;
            private String direct;
            private int uid;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public List<String> getBadges() {
                return badges;
            }

            public void setBadges(List<String> badges) {
                this.badges = badges;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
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
