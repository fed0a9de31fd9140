/*
 * Holds a live session result: status, message, permission, push_stream with its expiry string,
 * live_num, gift_num and the nested LiveBean. Room values lie two levels down, through getLive and
 * then getData, and either step may return null.
 */
package com.pelmevex.app204634.entity.live;

public class LiveEntity {
    private String gift_num;
    private LiveBean live;
    private int live_num;
    private String message;
    private String permission;
    private String push_stream;
    /**
     * push_stream_expire is a string and is not parsed or compared here.
     */
    private String push_stream_expire;
    /**
     * status and live_num are ints, so an unset value reads 0 and cannot be told apart from a 0
     * that was set.
     */
    private int status;

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getLive_num() {
        return live_num;
    }

    public void setLive_num(int live_num) {
        this.live_num = live_num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPush_stream() {
        return push_stream;
    }

    public void setPush_stream(String push_stream) {
        this.push_stream = push_stream;
    }

    public String getPush_stream_expire() {
        return push_stream_expire;
    }

    public void setPush_stream_expire(String push_stream_expire) {
        this.push_stream_expire = push_stream_expire;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
