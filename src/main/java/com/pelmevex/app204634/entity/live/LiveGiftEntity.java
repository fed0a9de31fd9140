package com.pelmevex.app204634.entity.live;

import java.util.List;

public class LiveGiftEntity {
    private String cover;
    private int id;
    private int num;
    private int room_id;
    private String send_hint;
    private SendUserEntity send_user;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getSend_hint() {
        return send_hint;
    }

    public void setSend_hint(String send_hint) {
        this.send_hint = send_hint;
    }

    public SendUserEntity getSend_user() {
        return send_user;
    }

    public void setSend_user(SendUserEntity send_user) {
        this.send_user = send_user;
    }

    public static class SendUserEntity {
        private String avatar;
        private TagsEntity tags;
        private int uid;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public TagsEntity getTags() {
            return tags;
        }

        public void setTags(TagsEntity tags) {
            this.tags = tags;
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

        public static class TagsEntity {
            private List<GroupsEntity> groups;

            public List<GroupsEntity> getGroups() {
                return groups;
            }

            public void setGroups(List<GroupsEntity> groups) {
                this.groups = groups;
            }

            public static class GroupsEntity {
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
