/*
 * Holds the data for one item in an information-flow list as a mutable bean, where most setters
 * store a value and the matching getter returns it unchanged. Two getters compute their result
 * instead. getTime_text lets a non-empty publishState stand in for time_text. getHasRead asks
 * DBService on every call, using the id turned into a string. The item keeps a favorite reference
 * and a list of attachments typed from InfoFlowEntity, and the nested FavoriteEntity and
 * AttacheEntity are Serializable value holders.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.service.DBService;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 单个信息流实体类
 */
public class InfoFlowListEntity {
    /**
     * Also the lookup key for getHasRead, which converts it to a string; an id left at its default
     * 0 is looked up as "0".
     */
    private int id;
    private String title;
    private String desc;
    private String direct;
    private int advert_id;
    private int redpkg;
    // 是否需要登录
    private int need_login = 0;
    // 视频播放按钮
    private int play_button;
    // 如果title上面需要有标签，有类型，文字，颜色
    private int title_tag_type;
    private String title_tag_text;
    private String title_tag_color;
    // 视频时间
    private String video_time;
    /**
     * Elements are InfoFlowEntity.AttacheEntity from the home package, not the AttacheEntity
     * nested in this class, so the two types cannot be mixed in this list.
     */
    private List<InfoFlowEntity.AttacheEntity> attaches;
    /**
     * Stored on its own; no method here keeps it equal to attaches.size(), so code that edits the
     * list must update this count as well.
     */
    private int attach_num;
    // 上面显示label
    private String desc_tag_text;
    private String desc_tag_color;
    // 日期
    private String time_text;
    private String time_color;
    // 显示相机图样
    private int camera_icon;
    // 暂存的时间戳
    private long time;
    private int ad_type;
    public List<String> showDc;//广告描述

    public List<String> getShowDc() {
        return showDc;
    }

    public void setShowDc(List<String> showDc) {
        this.showDc = showDc;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    /**
     * When non-empty it takes the place of time_text in getTime_text, without overwriting
     * time_text.
     */
    private String publishState;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDirect() {
        return direct;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public int getPlay_button() {
        return play_button;
    }

    public int getTitle_tag_type() {
        return title_tag_type;
    }

    public void setTitle_tag_type(int title_tag_type) {
        this.title_tag_type = title_tag_type;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public void setTitle_tag_color(String title_tag_color) {
        this.title_tag_color = title_tag_color;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getVideo_time() {
        return video_time;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public void setDesc_tag_text(String desc_tag_text) {
        this.desc_tag_text = desc_tag_text;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public void setDesc_tag_color(String desc_tag_color) {
        this.desc_tag_color = desc_tag_color;
    }

    public String getDesc_tag_color() {
        return desc_tag_color;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    /**
     * Example: with time_text "10:00" and publishState "pending" this returns "pending"; once
     * publishState is set to a value StringUtils.isEmpty accepts, "10:00" comes back, because
     * time_text was kept.
     */
    public String getTime_text() {
        if (StringUtils.isEmpty(publishState)) {
            return time_text;
        } else {
            return publishState;
        }
    }

    public void setTime_color(String time_color) {
        this.time_color = time_color;
    }

    public String getTime_color() {
        return time_color;
    }

    public void setCamera_icon(int camera_icon) {
        this.camera_icon = camera_icon;
    }

    public int getCamera_icon() {
        return camera_icon;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /**
     * 图文的图片
     */
    public static class AttacheEntity implements Serializable {
        /**
         * Fixed explicitly so Java serialization keeps accepting stored instances after compatible
         * changes to the class body.
         */
        private static final long serialVersionUID = 5345258229705639011L;

        private String url;
        private int height;
        private int width;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    /**
     * Not backed by a field: each call turns id into its decimal string (42 becomes "42") and asks
     * DBService.getNewHasRead, so the answer can change between calls without any setter running.
     */
    public boolean getHasRead() {
        return DBService.getNewHasRead(getId() + "");
    }

    /**
     * Public and null until set; callers reading favorite_id or favorite_name through it must
     * check for null first.
     */
    public FavoriteEntity favorite;

    public FavoriteEntity getFavorite() {
        return favorite;
    }

    public void setFavorite(FavoriteEntity favorite) {
        this.favorite = favorite;
    }

    public static class FavoriteEntity implements Serializable {
        /**
         * Public fields with no accessors; favorite_id is 0 and favorite_name is null until
         * assigned.
         */
        public int favorite_id;
        public String favorite_name;
    }
}
