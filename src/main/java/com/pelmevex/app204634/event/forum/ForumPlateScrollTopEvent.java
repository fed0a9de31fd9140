/*
 * Carries the index of the current tab, fixed at construction.
 */
package com.pelmevex.app204634.event.forum;

public class ForumPlateScrollTopEvent {
    private int currentTab;

    public ForumPlateScrollTopEvent(int currentTab) {
        this.currentTab = currentTab;
    }
}
