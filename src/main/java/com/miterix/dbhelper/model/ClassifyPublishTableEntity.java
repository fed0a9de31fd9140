/*
 * Mutable carrier for the settings of one publish form. It holds a title, tips, notice and mobile
 * text, cost and day strings, integer flags and amounts, group and category ids, a long cid and a
 * list of field id strings. Every accessor reads or writes its field directly, so any consistency
 * between cost and publish_cost, or between field_ids and other data, is left to the callers that
 * fill it.
 */
package com.miterix.dbhelper.model;

import java.util.List;

public class ClassifyPublishTableEntity {
    /**
     * Snake_case fields keep their underscores in the accessor names, such as getAllow_top and
     * setPublish_cost, so anything mapping by JavaBean property name sees allow_top, not allowTop.
     */
    private int allow_top;
    private int categoryId;
    private long cid;
    /**
     * cost and days are strings while publish_cost and publish_payment are ints; nothing here
     * converts between them.
     */
    private String cost;
    private String days;
    /**
     * The list is stored by reference exactly as passed to the setter and stays null until set.
     */
    private List<String> field_ids;
    private int groupId;
    private String mobile;
    private String notice;
    private int publish_cost;
    private int publish_payment;
    private String sep;
    private String tips;
    private String title;

    public int getAllow_top() {
        return allow_top;
    }

    public void setAllow_top(int allow_top) {
        this.allow_top = allow_top;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<String> getField_ids() {
        return field_ids;
    }

    public void setField_ids(List<String> field_ids) {
        this.field_ids = field_ids;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getPublish_cost() {
        return publish_cost;
    }

    public void setPublish_cost(int publish_cost) {
        this.publish_cost = publish_cost;
    }

    public int getPublish_payment() {
        return publish_payment;
    }

    public void setPublish_payment(int publish_payment) {
        this.publish_payment = publish_payment;
    }

    public String getSep() {
        return sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
