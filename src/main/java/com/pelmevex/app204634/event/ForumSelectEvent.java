/*
 * Mutable event carrying a forum choice: fid and fname, an untyped publishData payload,
 * threadTypes and typePosition ints, and a ThemeTypeEntity. All six values are set through
 * setters, and unset ones keep defaults of 0 or null.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

public class ForumSelectEvent {
    private int fid;
    private String fname;
    private Object publishData;
    private int threadTypes;
    private int typePosition;
    private ThemeTypeEntity themeTypeEntity;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setPublishData(Object publishData) {
        this.publishData = publishData;
    }

    public void setThreadTypes(int threadTypes) {
        this.threadTypes = threadTypes;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }

    /**
     * Returns the fname field, even though the getter and the field have different names.
     */
    public String getForumName() {
        return fname;
    }

    /**
     * Stores into themeTypeEntity, which is the field getThemeTypeEntity returns.
     */
    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeTypeEntity = themeType;
    }
}
