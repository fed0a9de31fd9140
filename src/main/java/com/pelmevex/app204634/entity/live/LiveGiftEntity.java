/*
 * Holds one gift event: id, cover, num, room_id, a send_hint string and the sender as a userBean,
 * the same user type used in LiveBean. num is a string, so a count must be parsed before use, and
 * an unset send_user reads null.
 */
package com.pelmevex.app204634.entity.live;


public class LiveGiftEntity {
    private String cover;
    private int id;
    private String num;
    private String room_id;
    private String send_hint;
    private userBean send_user;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSend_hint() {
        return send_hint;
    }

    public void setSend_hint(String send_hint) {
        this.send_hint = send_hint;
    }

    public userBean getSend_user() {
        return send_user;
    }

    public void setSend_user(userBean send_user) {
        this.send_user = send_user;
    }
}
