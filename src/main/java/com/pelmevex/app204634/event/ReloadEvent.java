/*
 * Read-only event exposing one int type, which reads 0 when unset.
 */
package com.pelmevex.app204634.event;

public class ReloadEvent {
    private int type;

    public int getType() {
        return type;
    }
}
