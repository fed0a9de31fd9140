/*
 * Write-only event holding a raw, untyped list of red packets and a source tag string, both set
 * through setters.
 */
package com.pelmevex.app204634.event;

import java.util.List;

public class RedPacketDismissEvent {
    private List redPacketList;
    private String sourceTag;

    public void setRedPacketList(List redPacketList) {
        this.redPacketList = redPacketList;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
