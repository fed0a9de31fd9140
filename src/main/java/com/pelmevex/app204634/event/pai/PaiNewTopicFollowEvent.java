/*
 * Position and follow status are fixed at construction; the class offers no setters.
 */
package com.pelmevex.app204634.event.pai;

/**
 * The topic at position was followed (status 1) or unfollowed (status 0).
 */
public class PaiNewTopicFollowEvent {
    private int position;
    private int followStatus;

    public PaiNewTopicFollowEvent(int position, int followStatus) {
        this.position = position;
        this.followStatus = followStatus;
    }
}
