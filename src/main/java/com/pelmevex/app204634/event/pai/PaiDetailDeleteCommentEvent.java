/*
 * Carries a side id, a reply id, a delete flag and a DelegateAdapter.Adapter. There is only the
 * implicit no-argument constructor, so every value starts at its default (0, false or null) until
 * a setter runs.
 */
package com.pelmevex.app204634.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;

public class PaiDetailDeleteCommentEvent {
    private int sideId;
    private DelegateAdapter.Adapter deleteAdapter;
    private boolean isDelete;
    private int replyId;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * The setter for the isDelete field is named setDelete, while the getter keeps the name
     * isDelete.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
