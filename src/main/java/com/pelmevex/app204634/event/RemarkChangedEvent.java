/*
 * Read-only event exposing a single remark string, which is null when unset.
 */
package com.pelmevex.app204634.event;

public class RemarkChangedEvent {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
