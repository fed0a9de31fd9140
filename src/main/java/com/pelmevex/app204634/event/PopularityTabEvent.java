/*
 * Read-only event exposing one int position, which defaults to 0.
 */
package com.pelmevex.app204634.event;

public class PopularityTabEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
