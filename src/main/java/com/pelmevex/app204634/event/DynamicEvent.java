/*
 * Wraps one untyped payload, so receivers must cast the returned Object.
 */
package com.pelmevex.app204634.event;

public class DynamicEvent {
    private Object data;

    public Object getData() {
        return data;
    }
}
