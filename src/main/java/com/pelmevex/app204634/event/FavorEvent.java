/*
 * Write-only event filled through setters: an action code, an fid with its name and logo, a child
 * index, and the fromAllPlat flag. Any field a sender leaves unset keeps its Java default of 0,
 * false or null.
 */
package com.pelmevex.app204634.event;

public class FavorEvent {
    private int action;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    private int childIndex;

    public void setAction(int action) {
        this.action = action;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }
}
