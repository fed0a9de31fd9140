/*
 * Carries forum details for a home column as a mutable Serializable bean whose getters and setters
 * only store and return values. Every field is a String or an int, so the whole object serializes
 * with default Java serialization.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.io.Serializable;

public class HomeColumnForumExt implements Serializable {
    private String descrip;
    private int fid;
    private String fname;
    private String logo;
    /**
     * Any int is accepted, and no range is enforced here.
     */
    private int show_entrance;

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getShow_entrance() {
        return show_entrance;
    }

    public void setShow_entrance(int show_entrance) {
        this.show_entrance = show_entrance;
    }
}
