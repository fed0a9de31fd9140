/*
 * Exposes one url through a getter only, with no setter or constructor.
 */
package com.pelmevex.app204634.event;

public class AttachUrlEvent {
    private String url;

    public String getUrl() {
        return url;
    }
}
