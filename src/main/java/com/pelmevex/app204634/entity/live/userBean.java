/*
 * Holds a user's avatar, username, uid and tags, where the tags hold a list of GroupsEntity items
 * that each carry one text string. All three classes implement Serializable, which lets LiveBean,
 * DataEntity and GiftEntity carry users through Java serialization.
 */
package com.pelmevex.app204634.entity.live;

import java.io.Serializable;
import java.util.List;

public class userBean implements Serializable {

    private String avatar;
    private TagsEntity tags;
    /**
     * uid is a boxed Integer and may be null; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer uid;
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

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public static class TagsEntity implements Serializable {
        /**
         * The groups list is stored by reference and is null until setGroups is called.
         */
        private List<GroupsEntity> groups;

        public List<GroupsEntity> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsEntity> groups) {
            this.groups = groups;
        }

        public static class GroupsEntity implements Serializable {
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
