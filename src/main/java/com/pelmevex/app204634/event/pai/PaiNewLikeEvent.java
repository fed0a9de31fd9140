/*
 * Pairs a like flag with a side id, which stay false and 0 until their setters run.
 */
package com.pelmevex.app204634.event.pai;

public class PaiNewLikeEvent {
    private boolean like;
    private int sideId;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
