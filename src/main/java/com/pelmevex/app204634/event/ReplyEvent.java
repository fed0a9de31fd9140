/*
 * Carries one reply entity, a list position and an int saying where it came from, named by the
 * four FROM_ constants 0 to 3.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;

public class ReplyEvent {
    InfoFlowPaiEntity.Reply repliesEntity;
    public static final int FROM_NEAR_DYNAMIC = 0;
    public static final int FROM_NEW_FORUM_SQUARE = 1;
    public static final int FROM_TAG_NEW_FRAGMENT = 2;
    public static final int FROM_RECOMMEND_HOT = 3;
    /**
     * Package-private like the reply field, so classes in this package can read it without the
     * getter; it defaults to 0, which equals FROM_NEAR_DYNAMIC when setFrom is never called.
     */
    int from;
    int position;

    public ReplyEvent() {
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public InfoFlowPaiEntity.Reply getRepliesEntity() {
        return repliesEntity;
    }

    public void setRepliesEntity(InfoFlowPaiEntity.Reply repliesEntity) {
        this.repliesEntity = repliesEntity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
