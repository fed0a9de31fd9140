package com.cyrofen.base.util;

import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.follow.InfoFollowEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发链文字：本条内容后接每一层被转发的内容（"//@作者:内容"），同时收集每层的图片和话题
 */
public class PaiTextBuilder {

    public static void appendFollowEntity(StringBuffer sb, List<List<PhotoPreviewEntity>> pics, InfoFollowEntity entity, List<TopicEntity.DataEntity> tags) {
        if (entity.getFeed().getTitle() != null) {
            sb.append(entity.getFeed().getTitle());
        }
        pics.add(toPhotos(entity.getFeed().getAttaches()));
        if (entity.getFeed().getTags() != null) {
            tags.addAll(entity.getFeed().getTags());
        }
    }

    public static void appendRetweetEntity(StringBuffer sb, List<List<PhotoPreviewEntity>> pics, PaiZhuanFaEntity retweet, List<TopicEntity.DataEntity> tags, Boolean withPrefix) {
        if (Boolean.TRUE.equals(withPrefix)) {
            sb.append("//");
        }
        if (retweet.getUser() != null && retweet.getUser().getUsername() != null) {
            sb.append("[qf_at=").append(retweet.getUser().getUser_id()).append("]").append(retweet.getUser().getUsername()).append(":[/qf_at]");
        }
        if (retweet.getContent() != null) {
            sb.append(retweet.getContent());
        }
        pics.add(toPhotos(retweet.getAttaches()));
        if (retweet.getTags() != null) {
            tags.addAll(retweet.getTags());
        }
    }

    private static List<PhotoPreviewEntity> toPhotos(List<AttachesEntity> attaches) {
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        if (attaches != null) {
            for (AttachesEntity attach : attaches) {
                PhotoPreviewEntity photo = new PhotoPreviewEntity();
                photo.src = attach.getUrl();
                photo.big_src = attach.getBig_url();
                photos.add(photo);
            }
        }
        return photos;
    }
}
