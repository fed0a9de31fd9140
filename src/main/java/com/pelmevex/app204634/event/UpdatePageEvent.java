/*
 * BaseJsEvent subclass carrying one mutable page number, with a getter and a setter.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

public class UpdatePageEvent extends BaseJsEvent {
    private int page;

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
