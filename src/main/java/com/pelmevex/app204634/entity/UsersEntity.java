/*
 * Response wrapper for user data: an integer ret, a text message and a UserDataEntity payload from
 * the dbhelper library; unlike NoticeEntity, getText here may return null.
 */
package com.pelmevex.app204634.entity;

import com.miterix.dbhelper.model.UserDataEntity;

public class UsersEntity {

    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }


}
