/*
 * Carries a word string and a JS callback name, along with the tag inherited from BaseJsEvent.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_SetShareWordEvent extends BaseJsEvent {
    private String word;
    private String jsCallbackName;
    /**
     * Parameters come in the order tag, word, callback name; the tag goes into the inherited
     * field.
     */
    public QfH5_SetShareWordEvent(String tag, String word, String jsCallbackName) {
        this.tag = tag;
        this.word = word;
        this.jsCallbackName = jsCallbackName;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
