/*
 * Holds the fields of one ad item as a plain data object with a getter and setter per field.
 * Several String getters turn a null field into an empty string, and the tag text getter
 * substitutes a fixed default label when the text is empty. Callers can read those values without
 * null checks. The expiry value is kept boxed so an absent value can be told apart, while its
 * getter hands back a primitive. No method reads more than its own field, so setters can be called
 * in any order.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class QfAdEntity {
    private int ad_id;
    private int ad_type;
    private int start_at;
    /**
     * Boxed so a missing value can stay null; getExpire_at returns 0 for it.
     */
    private Long expire_at;
    private String name;
    private int adContentType;//广告内容列表中的布局样式
    private String desc;
    private String source_icon;
    private String direct;
    private int show_ad;
    private String tag_text;
    private String store_page;
    private String ad_tag_color;
    private int position;
    private int full_screen;
    private int time;
    private int is_mute;
    private int start_ad_click_area;
    private String button_tip;
    private int load_type;//广告加载策略的策略类型
    private int time_skip;//广告超时时间
    private int show_pass_type;//用户是否可以跳过广告 -1或0均为不显示，1是可跳过
    private String view_num;

    private String start_date;
    private List<CommonAttachEntity> attach;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getName() {
        // Null becomes an empty string here and in getDesc, getSource_icon, getDirect,
        // getStart_date and getView_num; getButton_tip, getAd_tag_color and getStore_page return
        // the raw field, which can be null.
        if (name != null)
            return name;
        return "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        if (desc != null)
            return desc;
        return "";
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSource_icon() {
        if (source_icon != null)
            return source_icon;
        return "";
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public String getDirect() {
        if (direct != null)
            return direct;
        return "";
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getTag_text() {
        // Falls back to a fixed default label whenever StringUtils.isEmpty reports the stored text
        // empty, so a null tag and a blank tag both show the same default.
        if (StringUtils.isEmpty(tag_text))
            return "广告";
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    /**
     * Held as an int while expire_at is a long, so comparing the two widens start_at to long.
     */
    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    /**
     * Returns 0 when expire_at was never set.
     */
    public long getExpire_at() {
        // The conditional avoids unboxing a null Long, which would throw a NullPointerException; a
        // stored 3600 comes back as 3600L.
        return expire_at != null ? expire_at : 0L;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CommonAttachEntity> getAttach() {
        // Returns the stored list reference, null until setAttach is called, so callers must check
        // for null before iterating.
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public String getStart_date() {
        if (start_date != null)
            return start_date;
        return "";
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getButton_tip() {
        // Unlike getName, this returns null when the tip was never set.
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getLoad_type() {
        return load_type;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public String getView_num() {
        // Kept as a String rather than a number, and null becomes an empty string, so callers
        // parsing it must handle "".
        if (view_num != null)
            return view_num;
        return "";
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public String getStore_page() {
        return store_page;
    }

    public void setStore_page(String store_page) {
        this.store_page = store_page;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }
}
