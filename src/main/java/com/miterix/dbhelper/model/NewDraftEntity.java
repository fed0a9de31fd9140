/*
 * Stores one draft as a JSON string in publishJson, together with an owner uid, a publishEnter
 * value, a state, a read flag and a time, keyed by a nullable Long draftId. The class never parses
 * or checks publishJson; callers serialize and deserialize it themselves.
 */
package com.miterix.dbhelper.model;

import java.util.Date;

public class NewDraftEntity {
    /**
     * This entity's key is draftId rather than the id field the other entities here use; it is
     * null until assigned.
     */
    private Long draftId;
    private int uid;
    private int publishEnter;
    /**
     * Kept as opaque text, so any mismatch between its contents and state or publishEnter goes
     * unnoticed here.
     */
    private String publishJson;
    private int state;
    private int isread;
    /**
     * Stored by reference, so later changes to the passed Date object show through getTime.
     */
    private Date time;

    public NewDraftEntity() {
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPublishEnter() {
        return publishEnter;
    }

    public void setPublishEnter(int publishEnter) {
        this.publishEnter = publishEnter;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
