/*
 * Holds a chat group's cover, name and desc, plus three ints: gid, im_group_id and is_max. It
 * implements Serializable and has only String and int fields, so an instance can go through Java
 * serialization whole.
 */
package com.pelmevex.app204634.entity.infoflowmodule.base;

import java.io.Serializable;

public class ChatGroup implements Serializable {
    private String cover;
    private String desc;
    /**
     * gid and im_group_id are separate ints with their own accessors; nothing here links one to
     * the other.
     */
    private int gid;
    private int im_group_id;
    private int is_max;
    private String name;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(int im_group_id) {
        this.im_group_id = im_group_id;
    }

    public int getIs_max() {
        return is_max;
    }

    public void setIs_max(int is_max) {
        this.is_max = is_max;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
