/*
 * Holds a room's changing values: hot, introduce, like_num, online_num, product_num, room_id,
 * status and view_num. Each matches a DataEntity field in LiveBean by name and type, but the
 * classes share no type, so updating a room means copying each value across.
 */
package com.pelmevex.app204634.entity.live;

public class LiveOtherEntity {
    private String hot;
    private String introduce;
    private String like_num;
    private String online_num;
    private String product_num;
    private String room_id;
    /**
     * status is the only numeric field and reads 0 when unset; the counts are strings and read
     * null.
     */
    private int status;
    private String view_num;

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }
}
