/*
 * Holds a single currentTabId, which is 0 until setCurrentTabId is called.
 */
package com.pelmevex.app204634.event.forum;

public class ForumPlateRefreshEvent {
    private int currentTabId;

    public int getCurrentTabId() {
        return currentTabId;
    }

    public void setCurrentTabId(int currentTabId) {
        this.currentTabId = currentTabId;
    }
}
