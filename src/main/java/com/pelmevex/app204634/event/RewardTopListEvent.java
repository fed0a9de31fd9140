/*
 * Write-only BaseJsEvent subclass filled through setters with an int id, a name and an avator
 * string.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

public class RewardTopListEvent extends BaseJsEvent {
    private int id;
    private String name;
    private String avator;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
