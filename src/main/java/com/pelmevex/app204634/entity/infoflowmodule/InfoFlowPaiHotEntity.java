/*
 * Carries one hot-topic block as a mutable bean. It holds an author, a title and content, counters
 * for replies and likes, attachments to show, and a list of inner Item entries. Each Item has its
 * own image, avatar and direct targets. Accessors only store and return values, with two
 * exceptions: hasLiked turns the is_liked int into a boolean, and the two desc setters return this
 * so they can be chained. Item is a non-static inner class, so every Item instance is tied to an
 * enclosing InfoFlowPaiHotEntity.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;

import java.util.List;

/**
 * 拍客热点
 */
public class InfoFlowPaiHotEntity {
    private int id;
    private String from; //拍客标识
    private CommonUserEntity author;
    private String title;//标题
    private int show_title;//标题是否显示
    private String content; //内容
    private String show_ad; //信息流广告
    /**
     * Kept as text and not parsed here, so any ordering or formatting by time happens outside this
     * class.
     */
    private String time;
    private String video_time; //视频时间
    private String like_summary; //点赞信息
    private String direct; //跳转链接
    private List<CommonAttachEntity> attaches; //热点项显示的图片
    private List<Item> items; //热点项
    /**
     * reply_num and like_num are plain counters; setLike_num does not change is_liked, so a like
     * toggle has to update both fields.
     */
    private int reply_num;
    private int like_num;
    private int is_liked;//是否点赞，1是

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * Only 1 counts as liked: is_liked 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean hasLiked() {
        return this.is_liked == 1;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(String show_ad) {
        this.show_ad = show_ad;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getLike_summary() {
        return like_summary;
    }

    public void setLike_summary(String like_summary) {
        this.like_summary = like_summary;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDirect() {
        return direct;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    private int desc_status; // 说明状态
    private String desc_content; // 说明内容

    public int getDesc_status() {
        return desc_status;
    }

    /**
     * Returns this, as setDesc_content does, so hot.setDesc_status(1).setDesc_content(text) sets
     * both in one expression; the other setters return void and cannot be chained.
     */
    public InfoFlowPaiHotEntity setDesc_status(int desc_status) {
        this.desc_status = desc_status;
        return this;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public InfoFlowPaiHotEntity setDesc_content(String desc_content) {
        this.desc_content = desc_content;
        return this;
    }

    /**
     * Non-static, so code outside this class creates one with an enclosing instance, as in hot.new
     * Item(), and each Item keeps a hidden reference to that instance.
     */
    public class Item {
        private String author; //拍客标识
        private String image; //拍客图片
        private String direct; //跳转链接
        private String avatar;//用户头像
        /**
         * Separate from direct, so the item's own target and its user's target can differ; both
         * are null until set.
         */
        private String user_direct;//用户跳转链接
        private int side_id;
        //是否需要登录
        private int need_login;

        public void setSide_id(int side_id) {
            this.side_id = side_id;
        }

        public int getSide_id() {
            return side_id;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor() {
            return author;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDirect() {
            return direct;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Raw int with no boolean helper like the outer hasLiked, so callers compare the value
         * themselves.
         */
        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public String getUser_direct() {
            return user_direct;
        }

        public void setUser_direct(String user_direct) {
            this.user_direct = user_direct;
        }
    }
}
