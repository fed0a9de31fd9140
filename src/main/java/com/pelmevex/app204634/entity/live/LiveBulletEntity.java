/*
 * Holds one bullet message: content, id, room_id, a play_time and the sending user. The user is a
 * nested UserEntity whose tags hold a list of GroupsEntity text items. That shape mirrors
 * userBean.TagsEntity but is built from separate types, so values cannot pass between them without
 * copying. None of these classes implements Serializable.
 */
package com.pelmevex.app204634.entity.live;

import java.util.List;

public class LiveBulletEntity {
    private String content;
    private int id;
    private String room_id;
    private UserEntity user;
    /**
     * play_time is a boxed Long and is null until set; unboxing it into a long then throws
     * NullPointerException.
     */
    private Long play_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public Long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(Long play_time) {
        this.play_time = play_time;
    }

    public static class UserEntity {
        private TagsEntity tags;
        /**
         * uid is a primitive int here and defaults to 0, whereas userBean keeps uid as a nullable
         * Integer.
         */
        private int uid;
        private String username;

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
            /**
             * The groups list is kept by reference and is null until setGroups is called.
             */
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
