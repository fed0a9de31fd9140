/*
 * A BaseJsEvent adding one location string, read through getLocation.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_LocationEvent extends BaseJsEvent {
    private String location;

    public String getLocation() {
        return location;
    }
}
