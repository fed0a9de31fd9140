/*
 * Holds one sub-forum entry: id, name, logo, a favorites value and a favorite flag, all stored and
 * returned as given.
 */
package com.pelmevex.app204634.entity.forum;

public class SubForumEntity {
    private String favors;
    /**
     * The id is text, and favors is text too, while isfavor is an int that reads 0 until set.
     */
    private String fid;
    private int isfavor;
    private String logo;
    private String name;

    public String getFavors() {
        return favors;
    }

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
