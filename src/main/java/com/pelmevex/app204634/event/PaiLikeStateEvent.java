/*
 * Read-only pair of ints: a pai id and its like state.
 */
package com.pelmevex.app204634.event;

public class PaiLikeStateEvent {
    private int paiId;
    private int likeState;

    public int getPaiId() {
        return paiId;
    }

    public int getLikeState() {
        return likeState;
    }
}
