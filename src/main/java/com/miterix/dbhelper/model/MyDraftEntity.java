/*
 * Mutable record of one saved draft: author uid, title, content, save time, status and read flags,
 * several id strings, theme settings, an attached file path, a list of RObject items and display
 * state. The two constructors fill different subsets of fields, and neither sets id or isread,
 * which remain null and 0 until their setters run. Nothing here checks that the fields agree with
 * one another; accessors read and write directly.
 */
package com.miterix.dbhelper.model;

import com.miterix.dbhelper.wedgit.RObject;
import java.util.Date;
import java.util.List;

public class MyDraftEntity {
    private Long id;
    private String uid;
    private String title;
    private String pid;
    private String tid;
    private int type;
    private String fid;
    private String content;
    /**
     * The Date is stored by reference, so changing the passed object after construction or setTime
     * also changes this draft's time.
     */
    private Date time;
    private String isTopic;
    private int status;
    private int publicEnter;
    private Long updatePid;
    private int theme;
    private String themeCategoryId;
    private String themeId;
    private String filePath;
    /**
     * Read through getIsPromot() rather than an is-prefixed getter; it defaults to false.
     */
    private boolean isPromot;
    private boolean open;
    /**
     * Stored by reference as given; the class never copies or inspects the items.
     */
    private List<RObject> objects;
    private int isday;
    private int spinnerPosition;
    private String jsonArrayForumPlateText;
    private int isread;

    public MyDraftEntity() {
    }

    /**
     * Sets everything except id, spinnerPosition, jsonArrayForumPlateText and isread, which keep
     * their defaults of null, 0, null and 0.
     */
    public MyDraftEntity(String uid, String title, String pid, String tid, int type, String fid, String content, Date time, String isTopic, int status, int publicEnter, Long updatePid, int theme, String themeCategoryId, String themeId, String filePath, boolean isPromot, boolean open, List<RObject> objects, int isday) {
        this.uid = uid;
        this.title = title;
        this.pid = pid;
        this.tid = tid;
        this.type = type;
        this.fid = fid;
        this.content = content;
        this.time = time;
        this.isTopic = isTopic;
        this.status = status;
        this.publicEnter = publicEnter;
        this.updatePid = updatePid;
        this.theme = theme;
        this.themeCategoryId = themeCategoryId;
        this.themeId = themeId;
        this.filePath = filePath;
        this.isPromot = isPromot;
        this.open = open;
        this.objects = objects;
        this.isday = isday;
    }

    /**
     * Starts with type instead of uid and fills only type, uid, title, content, spinnerPosition,
     * isTopic, jsonArrayForumPlateText, status, pid, time, themeId and isday. tid, fid, updatePid,
     * themeCategoryId, filePath and objects stay null, and publicEnter, theme, isPromot and open
     * stay 0 or false. Because uid, title and content are adjacent String parameters, passing them
     * in the wrong order compiles without error.
     */
    public MyDraftEntity(int type, String uid, String title, String content, int spinnerPosition, String isTopic, String jsonArrayForumPlateText, int status, String pid, Date time, String themeId, int isday) {
        this.type = type;
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.spinnerPosition = spinnerPosition;
        this.isTopic = isTopic;
        this.jsonArrayForumPlateText = jsonArrayForumPlateText;
        this.status = status;
        this.pid = pid;
        this.time = time;
        this.themeId = themeId;
        this.isday = isday;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getIsTopic() {
        return isTopic;
    }

    public void setIsTopic(String isTopic) {
        this.isTopic = isTopic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPublicEnter() {
        return publicEnter;
    }

    public void setPublicEnter(int publicEnter) {
        this.publicEnter = publicEnter;
    }

    public Long getUpdatePid() {
        return updatePid;
    }

    public void setUpdatePid(Long updatePid) {
        this.updatePid = updatePid;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public String getThemeCategoryId() {
        return themeCategoryId;
    }

    public void setThemeCategoryId(String themeCategoryId) {
        this.themeCategoryId = themeCategoryId;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean getIsPromot() {
        return isPromot;
    }

    public void setIsPromot(boolean isPromot) {
        this.isPromot = isPromot;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<RObject> getObjects() {
        return objects;
    }

    public void setObjects(List<RObject> objects) {
        this.objects = objects;
    }

    public int getIsday() {
        return isday;
    }

    public void setIsday(int isday) {
        this.isday = isday;
    }

    public int getSpinnerPosition() {
        return spinnerPosition;
    }

    public void setSpinnerPosition(int spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
    }

    public String getJsonArrayForumPlateText() {
        return jsonArrayForumPlateText;
    }

    public void setJsonArrayForumPlateText(String jsonArrayForumPlateText) {
        this.jsonArrayForumPlateText = jsonArrayForumPlateText;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
