/*
 * Carries a fid and a like flag, both read through getters.
 */
package com.pelmevex.app204634.event.pai;

public class PaiPostLikeEvent {
    private int fid;
    private boolean like;

    public int getFid() {
        return fid;
    }

    public boolean isLike() {
        return like;
    }
}
