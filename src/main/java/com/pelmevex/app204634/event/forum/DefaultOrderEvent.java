/*
 * Holds one int, defautOrder, which stays 0 until setDefautOrder is called.
 */
package com.pelmevex.app204634.event.forum;

public class DefaultOrderEvent {
    private int defautOrder;

    public int getDefautOrder() {
        return defautOrder;
    }

    public void setDefautOrder(int defautOrder) {
        this.defautOrder = defautOrder;
    }
}
