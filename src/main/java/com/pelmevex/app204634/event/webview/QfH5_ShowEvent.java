/*
 * A BaseJsEvent whose int show is fixed at construction; the class itself does not limit show to 0
 * or 1.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

/**
 * show 1 turns the page's pull-to-refresh on.
 */
public class QfH5_ShowEvent extends BaseJsEvent {
    private int show;

    public QfH5_ShowEvent(int show) {
        this.show = show;
    }

    public int getShow() {
        return show;
    }
}
