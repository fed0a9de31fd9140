/*
 * Extends BaseJsEvent with one integer hide value, fixed at construction.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_SetSharableEvent extends BaseJsEvent {

    private int hide;

    public QfH5_SetSharableEvent(int hide) {
        this.hide = hide;
    }

    /**
     * Leaves hide at 0.
     */
    public QfH5_SetSharableEvent() {
    }


    public int getHide() {
        return hide;
    }
}
