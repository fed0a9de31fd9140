/*
 * Carries one untyped payload object, filled in through its setter.
 */
package com.pelmevex.app204634.event.forum;

public class ForumTypeEvent {
    private Object data;

    public void setData(Object data) {
        this.data = data;
    }
}
