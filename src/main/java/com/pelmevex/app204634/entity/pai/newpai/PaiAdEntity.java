/*
 * Holds one ad record as a mutable bean: each value sits in a private field with a plain getter
 * and setter that store or return it with no checks or conversion. A field that is never set keeps
 * the Java default, which is 0 for the ints and null for the rest.
 */
package com.pelmevex.app204634.entity.pai.newpai;

import com.pelmevex.app204634.entity.common.CommonAttachEntity;

public class PaiAdEntity {

    private CommonAttachEntity attach;
    private int start_at;
    /**
     * Boxed Long, unlike the int start_at, so it stays null when unset, and unboxing that null
     * into a long throws NullPointerException.
     */
    private Long expire_at;
    private int show_ad;
    private String direct;
    private int time;
    private int full_screen;

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public Long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }
}
