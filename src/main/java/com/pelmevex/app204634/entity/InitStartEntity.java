/*
 * Startup payload that holds a Dispatch; the empty NullInitStartEntity subclass gives a separate
 * type that can be told apart by its class.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.home.Dispatch;

public class InitStartEntity {
    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    public static class NullInitStartEntity extends InitStartEntity {

    }
}
