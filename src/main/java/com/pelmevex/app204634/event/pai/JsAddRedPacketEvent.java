/*
 * Fixed once built: the constructor sets the order id, the package id and the function name, and
 * only getters follow.
 */
package com.pelmevex.app204634.event.pai;

/**
 * A red packet paid for from a web page: its order, its package and the JS function to answer.
 */
public class JsAddRedPacketEvent {
    private int order_id;
    private int package_id;
    private String funcationName;

    public JsAddRedPacketEvent(int order_id, int package_id, String funcationName) {
        this.order_id = order_id;
        this.package_id = package_id;
        this.funcationName = funcationName;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    /**
     * Returns the name exactly as it was passed in, null included.
     */
    public String getFuncationName() {
        return funcationName;
    }
}
