/*
 * Carries a tab index, exposed to readers only through getTabIndex.
 */
package com.pelmevex.app204634.event.pai;

public class PaiFriendTabChangeEvent {
    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }
}
