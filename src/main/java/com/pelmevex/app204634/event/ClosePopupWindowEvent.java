/*
 * Carries one from string, set once in the constructor and read back through getFrom; no setter
 * changes it afterwards.
 */
package com.pelmevex.app204634.event;

/**
 * from tells how the home popup was closed, e.g. "click_close" or "click_item".
 */
public class ClosePopupWindowEvent {
    private String from;

    public ClosePopupWindowEvent(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
