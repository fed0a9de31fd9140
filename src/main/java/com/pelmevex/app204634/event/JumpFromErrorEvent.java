/*
 * BaseJsEvent subclass carrying one int type, fixed by its constructor and read-only afterwards.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

public class JumpFromErrorEvent extends BaseJsEvent {
    private int type;

    public JumpFromErrorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
