/*
 * Holds one viewing-history entry as plain fields with pass-through getters and setters. Counts
 * are ints, the time is an unparsed string, and the boxed Long id stays null until set.
 */
package com.miterix.dbhelper.model;

public class ViewHistoryItemEntity {
    private Long id;
    private int uid;
    private int side_id;
    private int type;
    private String user_name;
    private String content;
    private int num_like;
    /**
     * Its accessors use the same spelling (getNum_replay, setNum_replay), so renaming the field
     * changes the accessor names too.
     */
    private int num_replay;
    /**
     * Stored as text; this class never parses or compares it, so any ordering by time is up to
     * callers.
     */
    private String time;

    public ViewHistoryItemEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
