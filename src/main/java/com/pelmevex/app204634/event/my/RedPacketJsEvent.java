/*
 * Carries a JS callback name and a list of RedPacketJsEntity items. Both getters hand out the
 * stored references directly, with no copy.
 */
package com.pelmevex.app204634.event.my;

import com.pelmevex.app204634.entity.RedPacketJsEntity;
import java.util.List;

public class RedPacketJsEvent {
    private String callbackName;
    private List<RedPacketJsEntity> redPackets;

    public String getCallbackName() {
        return callbackName;
    }

    public List<RedPacketJsEntity> getRedPackets() {
        return redPackets;
    }
}
