/*
 * Carries one tag string, fixed by the constructor and read through getTag; there is no setter.
 */
package com.pelmevex.app204634.event.webview;

public class ClassifyDetailActivityHideLoadingEvent {
    private String tag;
    public ClassifyDetailActivityHideLoadingEvent(String tag){
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
