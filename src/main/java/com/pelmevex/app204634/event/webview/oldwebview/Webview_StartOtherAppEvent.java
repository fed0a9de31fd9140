/*
 * Event object that carries one package name, set once in the constructor and readable through
 * getPackageName.
 */
package com.pelmevex.app204634.event.webview.oldwebview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class Webview_StartOtherAppEvent extends BaseJsEvent {
    private String packageName;

    public Webview_StartOtherAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

}
