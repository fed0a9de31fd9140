/*
 * Read-only event with three ints: a type code, an infoId and a tabId.
 */
package com.pelmevex.app204634.event.classify;

public class ClassifyBottomClickEvent {
    private int type;
    private int infoId;
    private int tabId;

    public int getType() {
        return type;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getTabId() {
        return tabId;
    }
}
