/*
 * Holds the detail data of one envelope: the open time, the cover and theme, an optional story of
 * images with a title, description and link, brand details, and the award text with an optional
 * coupon. Each getter returns its field as stored and each setter replaces it, with no checks or
 * derived values. The nested MyImage and AwardCouponEntity types carry the story pictures and the
 * coupon, and like the outer class they implement Serializable. Several fields share names with
 * Envelope_skin, such as cover_theme, user_envelope_id, brand_logo and packetName, but the two
 * classes are independent.
 */
package com.pelmevex.app204634.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable{
    private String open_time;
    private String award_str;
    private String award_name_middle;

    /**
     * Typed as Object, so it accepts any value and readers must cast it themselves; Java
     * serialization of the outer object throws NotSerializableException if the value held here is
     * not serializable.
     */
    private Object model_for_js;
    /**
     * cover_theme through custom_cover are primitive ints that read 0 until set, so a 0 cannot be
     * told apart from a value never supplied.
     */
    private int cover_theme;
    private int user_envelope_id;
    private int status;
    private String notice;
    private int custom_cover;
    private String cover;

    private int story_type;
    /**
     * Holds the list passed to setStory_items, not a copy, and is null until set.
     */
    private List<MyImage> story_items;
    private String story_title;
    private String story_desc;
    private String link;

    private String brand_logo;
    private String packetName;
    private String brand_desc;
    private String brand_name;

    private String award_name;
    private String award_name_unit;
    private String award_sub_name;
    private String award_empty_notice;
    private String award_desc;
    private String foot;

    /**
     * Public and also reachable through getUser_envelope and setUser_envelope, so code can change
     * it directly without going through the setter; like model_for_js it must hold a serializable
     * value, or null, for the outer object to serialize.
     */
    public  RedPacketListEntity.RedPacketEntity user_envelope;



    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getAward_str() {
        return award_str;
    }

    public void setAward_str(String award_str) {
        this.award_str = award_str;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public Object getModel_for_js() {
        return model_for_js;
    }

    public void setModel_for_js(Object model_for_js) {
        this.model_for_js = model_for_js;
    }

    public int getCover_theme() {
        return cover_theme;
    }

    public void setCover_theme(int cover_theme) {
        this.cover_theme = cover_theme;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<MyImage> story_items) {
        this.story_items = story_items;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public RedPacketListEntity.RedPacketEntity getUser_envelope() {
        return user_envelope;
    }

    public void setUser_envelope(RedPacketListEntity.RedPacketEntity user_envelope) {
        this.user_envelope = user_envelope;
    }

    /**
     * One story image whose width, height and url are public fields with no accessors.
     */
    public static class MyImage implements Serializable{
        public int width;
        public  int height;
        public String url;
        /**
         * Stores the three values as given without checking them.
         */
        public MyImage(int width,int height,String url){
            this.width = width;
            this.height = height;
            this.url = url;
        }
        /**
         * Leaves width and height at 0 and url null, so the fields must be assigned afterwards to
         * carry data.
         */
        public MyImage(){}
    }

    /**
     * Coupon attached to an award; it implements Serializable, which the outer class needs for
     * serialization whenever award_coupon is non-null.
     */
    public static class AwardCouponEntity implements Serializable{
        /**
         * The amount is kept as a String, so it is returned as text and never parsed here.
         */
        private String cash;
        private String expire_text;
        private String name;
        private String remark;
        private String store_icon;
        private int type;
        /**
         * Kept as a String, unlike the int user_envelope_id of the outer class.
         */
        private String user_coupon_id;

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getExpire_text() {
            return expire_text;
        }

        public void setExpire_text(String expire_text) {
            this.expire_text = expire_text;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStore_icon() {
            return store_icon;
        }

        public void setStore_icon(String store_icon) {
            this.store_icon = store_icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(String user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }
    }

    /**
     * Declared after the nested types but still an ordinary instance field of the outer class; it
     * is null until setAward_coupon is called.
     */
    private AwardCouponEntity award_coupon;

    public AwardCouponEntity getAward_coupon() {
        return award_coupon;
    }

    public void setAward_coupon(AwardCouponEntity award_coupon) {
        this.award_coupon = award_coupon;
    }
}
