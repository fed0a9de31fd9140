package com.pelmevex.app204634.event.pai;

/**
 * Signals that a reward succeeded; isChangliaoka marks a chat-card purchase.
 */
public class RewardSuccessEvent {
    private boolean isChangliaoka;

    public boolean isChangliaoka() {
        return isChangliaoka;
    }

    public void setChangliaoka(boolean changliaoka) {
        isChangliaoka = changliaoka;
    }
}
