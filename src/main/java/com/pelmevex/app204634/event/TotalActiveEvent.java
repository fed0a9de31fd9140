/*
 * Read-only event with a refresh flag, a list position and a follow state, which default to false,
 * 0 and 0.
 */
package com.pelmevex.app204634.event;

public class TotalActiveEvent {
    private boolean refresh;
    private int position;
    private int followState;

    public boolean isRefresh() {
        return refresh;
    }

    public int getPosition() {
        return position;
    }

    public int getFollowState() {
        return followState;
    }
}
