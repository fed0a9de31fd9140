/*
 * Holds two ints, a total page count and a second count, fixed in the constructor because the
 * class has getters but no setters.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

/**
 * 获取页码事件
 */

public class Client_get_totalpageEvent extends BaseJsEvent{
    private int totalpage;
    private int pingnum;

    public Client_get_totalpageEvent(int totalpage, int pingnum) {
        this.totalpage = totalpage;
        this.pingnum = pingnum;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getPingnum() {
        return pingnum;
    }
}
