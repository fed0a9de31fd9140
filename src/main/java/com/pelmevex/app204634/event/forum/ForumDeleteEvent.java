/*
 * Carries one untyped payload object, set once by its constructor.
 */
package com.pelmevex.app204634.event.forum;

public class ForumDeleteEvent {
    private Object data;

    public ForumDeleteEvent(Object data) {
        this.data = data;
    }
}
