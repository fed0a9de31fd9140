/*
 * Holds one comment: its text, a like count, an author as a CommonUserEntity and a list of
 * AttachesEntity attachments.
 */
package com.cyrofen.base.entity.follow;

import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;

import java.util.List;

public class TopComment {

    private List<AttachesEntity> attaches;
    private String content;
    /**
     * The like count is a String, not a number. Any arithmetic on it needs parsing first, and
     * sorting without parsing compares it as text.
     */
    private String like_num;
    private CommonUserEntity user;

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

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }
}
