/*
 * Adds an integer platform value to what BaseJsEvent carries, readable only through getPlatform.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_OpenShareEvent extends BaseJsEvent {

    private int platform;

    /**
     * Leaves platform at 0.
     */
    public QfH5_OpenShareEvent() {
    }

    public QfH5_OpenShareEvent(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
