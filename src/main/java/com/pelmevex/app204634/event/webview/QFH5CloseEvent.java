/*
 * Carries one tag; the field is package-private, so other classes in this package can reassign it
 * directly.
 */
package com.pelmevex.app204634.event.webview;

public class QFH5CloseEvent {
    String tag;
    public QFH5CloseEvent(String tag){
        this.tag = tag;
    }
    public String getTag() {
        return tag;
    }
}
