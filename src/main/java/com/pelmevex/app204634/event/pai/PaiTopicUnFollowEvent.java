/*
 * Carries a position. The no-argument constructor leaves it at 0, which cannot be told apart from
 * an explicit position of 0.
 */
package com.pelmevex.app204634.event.pai;

public class PaiTopicUnFollowEvent {
    private int position;

    public PaiTopicUnFollowEvent(int position) {
        this.position = position;
    }

    public PaiTopicUnFollowEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
