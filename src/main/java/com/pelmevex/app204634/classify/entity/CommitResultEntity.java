/*
 * Serializable set of ids and placement values: category, group and info ids, a cid, location,
 * position, and top days and type.
 */
package com.pelmevex.app204634.classify.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming fields changes the derived one and breaks
 * reading previously serialized copies.
 */
public class CommitResultEntity implements Serializable {
    private int categoryId;
    /**
     * The only boxed field: cid is a Long and can be null, so unboxing it into a long without a
     * check throws NullPointerException, whereas the int fields simply default to 0.
     */
    private Long cid;
    private int groupId;
    private int infoId;
    private int location;
    private int position;
    private int topDays;
    private int topType;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTopDays() {
        return topDays;
    }

    public void setTopDays(int topDays) {
        this.topDays = topDays;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
