/*
 * Carries one position index, fixed at construction, with no getter.
 */
package com.pelmevex.app204634.event;

public class PageSelectedEvent {
    private int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
