/*
 * Holds a string tag that event subclasses can set and read.
 */
package com.pelmevex.app204634.base;

public class BaseJsEvent {
    protected String tag;
    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getTag() {
        return this.tag;
    }

}
