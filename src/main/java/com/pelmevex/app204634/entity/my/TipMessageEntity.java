/*
 * Holds one tip message: who it belongs to, the friend involved, the reply user name, content,
 * title and time. Each field has a getter and setter, and nothing is validated.
 */
package com.pelmevex.app204634.entity.my;

public class TipMessageEntity {
    /**
     * belong_id is a String while belong_type is an int; the two are stored independently and
     * never cross-checked.
     */
    private String belong_id;
    private int belong_type;
    private String content;
    private String friend_icon;
    /**
     * friend_id is an int while the friend's name and icon are strings, so an unset id reads as 0.
     */
    private int friend_id;
    private String friend_name;
    private String reply_username;
    /**
     * time is kept as a String, so no parsing or format check happens here.
     */
    private String time;
    private String title;

    public String getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFriend_icon() {
        return friend_icon;
    }

    public void setFriend_icon(String friend_icon) {
        this.friend_icon = friend_icon;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
