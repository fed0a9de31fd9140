/*
 * Describes a reply deletion through type, side, father and reply ids, plus the
 * DelegateAdapter.Adapter involved, and optionally a reply entity. The five-argument constructor
 * sets type and fatherId. The three-argument one leaves both at 0. No constructor sets the reply
 * entity, so it stays null unless setpaiReplyEntity is called.
 */
package com.pelmevex.app204634.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;

public class PaiDeleteReplyEvent {
    /**
     * Arguments come in the order type, sideId, fatherId, replyId, adapter. The assignments below
     * run in a different order, which has no effect because each writes its own field.
     */
    public PaiDeleteReplyEvent(int type, int sideId, int fatherId, int replyId, DelegateAdapter.Adapter deleteAdapter) {
        this.type = type;
        this.fatherId = fatherId;
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;

    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Starts at 0, and the three-argument constructor keeps that value.
     */
    private int type = 0;
    private int fatherId;

    private int sideId;
    private int replyId;
    private DelegateAdapter.Adapter deleteAdapter;
    private PaiReplyEntity paiReplyEntity;


    /**
     * Leaves type and fatherId at their defaults of 0, and paiReplyEntity null.
     */
    public PaiDeleteReplyEvent(int sideId, int replyId, DelegateAdapter.Adapter deleteAdapter) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public PaiReplyEntity getpaiReplyEntity() {
        return paiReplyEntity;
    }

    public void setpaiReplyEntity(PaiReplyEntity paiReplyEntity) {
        this.paiReplyEntity = paiReplyEntity;
    }
}
