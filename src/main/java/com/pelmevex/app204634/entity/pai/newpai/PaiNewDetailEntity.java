/*
 * Holds one detail record as a mutable bean: author, content, counters, attachments, topics and
 * tags, location strings and object, nested red-package, gift, reward and share objects, a retweet
 * and an ad entity. Nearly every method is a getter or setter that copies a field in or out
 * without checks, and likeEnable is the one method that derives a value, from allow_like. Two
 * boolean flags, isExpand and fullVideo, start false and change only through their setters. Unset
 * numeric fields read 0 and objects and lists read null, except allow_like, which starts at 1.
 */
package com.pelmevex.app204634.entity.pai.newpai;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.cyrofen.base.entity.LocationEntity;

import java.util.List;

import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;
public class PaiNewDetailEntity {

    private CommonUserEntity author;
    private int id;
    private int feed_id;
    /**
     * Starts false and is reached through isExpand/setExpand, so by JavaBean naming its bean
     * property is expand rather than isExpand.
     */
    private boolean isExpand =false;
    private int from;

    /**
     * Nested share object stored by reference, null until setShare runs.
     */
    private PaiShareEntity share;
    private int video_allow_download;
    private String content;
    private int reply_num;
    private int like_num;
    private int is_liked;
    private String address;

    private int is_collected;

    /**
     * topics and tags share the element type TopicEntity.DataEntity but are separate lists, and
     * each is null until its setter runs.
     */
    private List<TopicEntity.DataEntity> topics;
    /**
     * List of PaiRedPackageEntity kept apart from the single redpackage field below, and nothing
     * here copies one into the other.
     */
    private List<PaiRedPackageEntity> envelope;

    private List<CommonAttachEntity> attaches;

    private List<CommonUserEntity> liked_users;

    /**
     * LocationEntity from the com.cyrofen.base package, independent of the address, latitude and
     * longitude strings, which no method here keeps in step with it.
     */
    private LocationEntity location;

    private int forum_id;
    private int type;

    /**
     * The JSON key is package, a reserved word in Java that cannot name a field, so fastjson's
     * JSONField maps that key onto redpackage when reading and writing.
     */
    @JSONField(name = "package")
    private PaiRedPackageEntity redpackage;

    /**
     * gift_data and reward_data each hold a nested object with its own users list, and both stay
     * null unless set.
     */
    private PaiGiftEntity gift_data;

    private PaiRewardEntity reward_data;

    private String direct;

    private int target_id;
    private int target_type;

    /**
     * An int kept alongside the redpackage object, and no method derives one from the other, so
     * changing one leaves the other as it was.
     */
    private int has_package;
    private String reply_url;
    private int reply_anonymous_type;
    private int reward_mode;

    private String reward_str;
    private List<CommonUserEntity> reward_list;
    private List<TopicEntity.DataEntity> tags;

    /**
     * No annotation sits on this field, so a bean-based mapper takes the property name gdtAdEntity
     * from this setter and getter.
     */
    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    private GdtAdEntity gdtAdEntity;


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setFeed_id(int feed_id) {
        this.feed_id = feed_id;
    }

    public int getFeed_id() {
        return feed_id;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    /**
     * Separate from reward_data.getUsers(), and nothing here keeps the two lists in step.
     */
    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public String getReply_url() {
        return reply_url;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public int getVideo_allow_download() {
        return video_allow_download;
    }

    public void setVideo_allow_download(int video_allow_download) {
        this.video_allow_download = video_allow_download;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<PaiRedPackageEntity> getEnvelope() {
        return envelope;
    }

    public void setEnvelope(List<PaiRedPackageEntity> envelope) {
        this.envelope = envelope;
    }

    public PaiRedPackageEntity getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(PaiRedPackageEntity redpackage) {
        this.redpackage = redpackage;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<CommonUserEntity> getLiked_users() {
        return liked_users;
    }

    public void setLiked_users(List<CommonUserEntity> liked_users) {
        this.liked_users = liked_users;
    }

    public PaiRewardEntity getReward_data() {
        return reward_data;
    }

    public void setReward_data(PaiRewardEntity reward_data) {
        this.reward_data = reward_data;
    }

    public PaiGiftEntity getGift_data() {
        return gift_data;
    }

    public void setGift_data(PaiGiftEntity gift_data) {
        this.gift_data = gift_data;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /**
     * Starts at 1, not 0, so a new instance, or one read from JSON with no allow_like key, reports
     * likeEnable() as true until another value is set.
     */
    private int allow_like = 1;
    /**
     * Starts false like isExpand, but its accessors isFullVideo/setFullVideo keep the whole name,
     * so the bean property is fullVideo.
     */
    private boolean fullVideo;
    private String ip_location;
    /**
     * Latitude and longitude are Strings, not numbers, so callers must parse them before any
     * arithmetic.
     */
    private String latitude;
    private String link_icon;
    private String link_text;
    private String link_url;
    private String longitude;
    private int reply_ban;
    /**
     * Nested PaiZhuanFaEntity from the com.cyrofen.base package, stored by reference and null when
     * unset.
     */
    private PaiZhuanFaEntity retweet;
    private int status;
    private int view_style;

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getReply_ban() {
        return reply_ban;
    }

    public void setReply_ban(int reply_ban) {
        this.reply_ban = reply_ban;
    }

    public PaiZhuanFaEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(PaiZhuanFaEntity retweet) {
        this.retweet = retweet;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getView_style() {
        return view_style;
    }

    public void setView_style(int view_style) {
        this.view_style = view_style;
    }

    /**
     * Returns true only when allow_like is exactly 1: 1 gives true, while 0 or 2 gives false.
     * Because the field starts at 1, an instance whose allow_like was never set counts as
     * likeable.
     */
    public boolean likeEnable() {
        return allow_like == 1;
    }
}
