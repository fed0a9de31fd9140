/*
 * Extends BaseJsEvent with an integer hideOut value that has no setter.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {
    private int hideOut;

    /**
     * Leaves hideOut at 0.
     */
    public QfH5_SetOutOpenEvent() {
    }

    public QfH5_SetOutOpenEvent(int hideOut) {
        this.hideOut = hideOut;
    }

    public int getHideOut() {
        return hideOut;
    }
}
