/*
 * Immutable pair of a userId and a follow state, set by the constructor.
 */
package com.pelmevex.app204634.event;

public class UserFollowChangedEvent {
    private int userId;
    private int state;

    public UserFollowChangedEvent(int userId, int state) {
        this.userId = userId;
        this.state = state;
    }
}
