/*
 * Models one post in the info flow along with its author, media, engagement and share data, as a
 * mutable bean of about forty fields plus three nested types. Like holds each liker, Reply holds
 * each shown reply, and VideoEntity holds an attached video. Accessors only store and return
 * values. Counts such as like_num and reply_num are set independently of the likes and replies
 * lists, so nothing keeps them equal. Other entity types are used for attachments, topic tags,
 * user tags, share data and mini-program parameters.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.WxParams;
import com.pelmevex.app204634.entity.my.UserTagEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiShareEntity;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowPaiEntity {
    private String address;
    /**
     * Null until set; getAttaches returns the stored list, so a caller that adds to it changes
     * this post's data.
     */
    private List<AttachesEntity> attaches;
    private String avatar;
    /**
     * A list of strings; the class neither filters nor deduplicates its entries.
     */
    private List<String> badges;
    private String content;
    /**
     * Held as a String, so no date parsing or time-zone handling happens here.
     */
    private String created_at;
    private String direct;
    /**
     * An int with no range check; it is 0 when unset.
     */
    private int gender;
    private String group_color;
    private String group_name;
    private int id;
    /**
     * is_ad, is_join_meet, is_liked and is_top are ints rather than booleans, so any number can be
     * stored and callers compare the values themselves.
     */
    private int is_ad;
    private int is_join_meet;
    private int is_liked;
    private int is_top;
    /**
     * Set separately from likes, so like_num can differ from likes.size(), for example 12 against
     * a three-entry list; nothing here reconciles them.
     */
    private int like_num;
    /**
     * Declared as ArrayList rather than List like the other collections, so setLikes accepts only
     * an ArrayList and getLikes exposes its ArrayList methods.
     */
    private ArrayList<Like> likes;
    private String lv_name;
    private String module_from;
    private String nickname;
    /**
     * An int stored as given; nothing here interprets or limits it.
     */
    private int redpkg;
    /**
     * Holds Reply objects; as with likes, the list length and reply_num are independent.
     */
    private List<Reply> replies;
    private int reply_num;
    /**
     * share holds a PaiShareEntity while share_img and share_url are plain strings on this class,
     * and setting one does not update the others.
     */
    private PaiShareEntity share;
    private String share_img;
    private String share_url;
    private int show_ad;
    private String store_page;
    /**
     * Uses TopicEntity.DataEntity as the element type, so a change to that class changes what each
     * tag here carries.
     */
    private List<TopicEntity.DataEntity> tags;
    /**
     * camelCase, unlike the surrounding snake_case fields, so a mapper that matches names exactly
     * needs a key spelled textViewContent.
     */
    private String textViewContent;
    /**
     * to_id, to_type and to_url are three separate fields, and nothing here requires them to be
     * set together.
     */
    private int to_id;
    private int to_type;
    private String to_url;
    private String u_level;
    /**
     * 0 by default; the Like and Reply types carry their own user_id fields, which are separate
     * from this one.
     */
    private int user_id;
    private UserTagEntity user_tags;
    /**
     * Uses the nested VideoEntity and is null when no video was set, so callers must check it
     * before reading its url or time_length.
     */
    private VideoEntity video;
    private int vip;
    /**
     * camelCase like textViewContent, and typed as WxParams from the entity package.
     */
    private WxParams wxMiniProgram;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGroup_color() {
        return group_color;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public ArrayList<Like> getLikes() {
        return likes;
    }

    public void setLikes(ArrayList<Like> likes) {
        this.likes = likes;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public String getModule_from() {
        return module_from;
    }

    public void setModule_from(String module_from) {
        this.module_from = module_from;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getStore_page() {
        return store_page;
    }

    public void setStore_page(String store_page) {
        this.store_page = store_page;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public String getTextViewContent() {
        return textViewContent;
    }

    public void setTextViewContent(String textViewContent) {
        this.textViewContent = textViewContent;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public int getTo_type() {
        return to_type;
    }

    public void setTo_type(int to_type) {
        this.to_type = to_type;
    }

    public String getTo_url() {
        return to_url;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public UserTagEntity getUser_tags() {
        return user_tags;
    }

    public void setUser_tags(UserTagEntity user_tags) {
        this.user_tags = user_tags;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    /**
     * One liker, made of an avatar string and a user id that default to null and 0.
     */
    public static class Like {
        private String avatar;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One reply, made of content, id, nickname, user_id, a separate reply_nickname and
     * reply_user_id pair, and an int reward_type. All are plain fields with no checks, defaulting
     * to null or 0.
     */
    public static class Reply {
        private String content;
        private int id;
        private String nickname;
        private String reply_nickname;
        private int reply_user_id;
        /**
         * An int with no range enforced; it is 0 when unset.
         */
        private int reward_type;
        private int user_id;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public int getReward_type() {
            return reward_type;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Holds the video length as an int and its address as a String. The code gives time_length no
     * unit, and nothing here checks that it is positive.
     */
    public static class VideoEntity {
        private int time_length;
        private String url;

        public int getTime_length() {
            return time_length;
        }

        public void setTime_length(int time_length) {
            this.time_length = time_length;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
