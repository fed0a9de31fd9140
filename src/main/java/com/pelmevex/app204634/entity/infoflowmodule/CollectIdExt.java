/*
 * Pairs two int ids, post_favid and side_favid, in a Serializable holder; both read as 0 until
 * set.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.io.Serializable;

public class CollectIdExt implements Serializable {
    private int post_favid;
    private int side_favid;

    public int getPost_favid() {
        return post_favid;
    }

    public void setPost_favid(int post_favid) {
        this.post_favid = post_favid;
    }

    public int getSide_favid() {
        return side_favid;
    }

    public void setSide_favid(int side_favid) {
        this.side_favid = side_favid;
    }
}
