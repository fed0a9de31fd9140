/*
 * Describes one post entry: title, content, direct, int post_type and status, attachments,
 * TopicEntity.DataEntity tags and a nested UserEntity. It also holds a list of further entries of
 * this same class.
 */
package com.cyrofen.base.entity.pai;

import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import java.util.List;

public class PaiZhuanFaEntity {
    private List<AttachesEntity> attaches;
    private String content;
    private String direct;
    private int post_type;
    private int status;
    /**
     * Tags reuse TopicEntity.DataEntity, and the getter returns this list itself.
     */
    private List<TopicEntity.DataEntity> tags;
    private String title;
    private UserEntity user;
    /**
     * Each element is itself a PaiZhuanFaEntity with its own list. A walk over nested entries ends
     * only at a null or empty list, and an entry placed inside its own list would make such a walk
     * endless.
     */
    private List<PaiZhuanFaEntity> list;

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PaiZhuanFaEntity> getList() {
        return list;
    }

    public void setList(List<PaiZhuanFaEntity> list) {
        this.list = list;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public static class UserEntity {
        private int uid;
        /**
         * uid and user_id are separate ints. Setting one leaves the other at its old value, which
         * is 0 if it was never set.
         */
        private int user_id;
        private String username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
