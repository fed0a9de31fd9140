/*
 * Describes one short-video entry: an int id, text content, a direct string, an author as a
 * CommonUserEntity, a list of CommonAttachEntity attachments and a video_time string. It also has
 * three int fields for like state, like count and ad display, all mutable through paired
 * accessors.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import java.util.List;

public class ShortVideoEntity {
    /**
     * The getter returns this list itself, and it is null until set.
     */
    private List<CommonAttachEntity> attaches;
    private CommonUserEntity author;
    private String content;
    private String direct;
    private int id;
    /**
     * Stored as an int, not a boolean, so callers compare it against numbers. It reads 0 when
     * never set.
     */
    private int is_liked;
    /**
     * An int here, unlike the String like counts in ContentPayVideoInfo and TopComment, so
     * incrementing works directly. setLike_num stores any value, including negatives.
     */
    private int like_num;
    private int show_ad;
    private String video_time;

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }
}
