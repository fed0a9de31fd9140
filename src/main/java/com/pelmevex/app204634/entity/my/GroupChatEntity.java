/*
 * Describes one group entry with cover, desc, eid, im_group_id and name strings plus the ints gid
 * and is_in. Values are stored as given, with no validation.
 */
package com.pelmevex.app204634.entity.my;

public class GroupChatEntity {
    private String cover;
    private String desc;
    /**
     * eid and im_group_id are Strings while gid is an int, so comparing them with one another
     * needs a conversion first.
     */
    private String eid;
    private int gid;
    private String im_group_id;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int is_in;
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

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public int getIs_in() {
        return is_in;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
