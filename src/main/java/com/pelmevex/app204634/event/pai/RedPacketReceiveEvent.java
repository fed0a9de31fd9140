/*
 * Pairs a RedPacketTargetType with an int id, both fixed by the constructor and read back
 * unchanged, so a receiver needs both values to find the target.
 */
package com.pelmevex.app204634.event.pai;

import com.pelmevex.app204634.entity.packet.SendPacketEntity;

/**
 * A red packet on the target of this type and id was received.
 */
public class RedPacketReceiveEvent {
    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public RedPacketReceiveEvent(SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
