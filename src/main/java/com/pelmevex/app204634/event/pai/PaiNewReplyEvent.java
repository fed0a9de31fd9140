/*
 * Reports a new reply under a side id, carried as either a callback entity or a reply entity
 * depending on which constructor was used. Each constructor fills only its own entity and leaves
 * the other null, so the other getter returns null unless its setter is called.
 */
package com.pelmevex.app204634.event.pai;

import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;

public class PaiNewReplyEvent {
    private int sideId;
    private PaiReplyCallBackEntity replyCallBackEntity;
    private PaiReplyEntity replyEntity;

    public void setReplyCallBackEntity(PaiReplyCallBackEntity replyCallBackEntity) {
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyCallBackEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    /**
     * Leaves replyEntity null.
     */
    public PaiNewReplyEvent(int sideId, PaiReplyCallBackEntity replyCallBackEntity) {
        this.sideId = sideId;
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(PaiReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    /**
     * Leaves replyCallBackEntity null. Passing a bare null literal as the second argument would
     * match both constructors, so the compiler rejects it as ambiguous unless the null is cast.
     */
    public PaiNewReplyEvent(int sideId, PaiReplyEntity replyEntity) {
        this.sideId = sideId;
        this.replyEntity = replyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
