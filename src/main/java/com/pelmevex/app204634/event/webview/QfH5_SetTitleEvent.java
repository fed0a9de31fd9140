/*
 * A BaseJsEvent carrying title text, fixed by the constructor and read back unchanged.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_SetTitleEvent extends BaseJsEvent {
    private String title;

    public QfH5_SetTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
