/*
 * Mutable holder for a follow change: a follow int, a name and logo string, an int id, a flag for
 * whether it came from the all-platforms list, and a child index. The class has only the default
 * constructor, so every value comes from a setter.
 */
package com.pelmevex.app204634.event;

public class PlatFollowEvent {
    private int isFollow;
    private String fname;

    private String flogo;
    private int fid;

    /**
     * False unless the setter is called.
     */
    private boolean fromSourceByAllPlat;
    /**
     * Defaults to 0, which is also a valid first index, so an index that was never set reads the
     * same as index 0.
     */
    private int childPlatIndex;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFlogo() {
        return flogo;
    }

    public void setFlogo(String flogo) {
        this.flogo = flogo;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
