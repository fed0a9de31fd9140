/*
 * Mutable bean grouping a format code, a gift_num count, a gift_beg_txt string and a users list,
 * where every accessor just stores or returns its field.
 */
package com.pelmevex.app204634.entity.pai.newpai;

import com.pelmevex.app204634.entity.common.CommonUserEntity;

import java.util.List;

public class PaiGiftEntity {

    private int format;
    private int gift_num;
    private String gift_beg_txt;
    /**
     * Null until set, and the setter keeps the caller's list reference, so later changes to that
     * list show through getUsers.
     */
    private List<CommonUserEntity> users;

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_beg_txt() {
        return gift_beg_txt;
    }

    public void setGift_beg_txt(String gift_beg_txt) {
        this.gift_beg_txt = gift_beg_txt;
    }

    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }

}
