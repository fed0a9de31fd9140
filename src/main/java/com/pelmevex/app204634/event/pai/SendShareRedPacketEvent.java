/*
 * Pairs a side id with a share red packet data entity, both given to the only constructor.
 * getPaiId and getData read the same two fields as getSideId and getDataEntity, so either pair of
 * names returns identical values.
 */
package com.pelmevex.app204634.event.pai;

import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;

public class SendShareRedPacketEvent {
    private int sideId;

    private SendShareRedPacketEntity.DataEntity dataEntity;
    public SendShareRedPacketEvent(int sideId, SendShareRedPacketEntity.DataEntity dataEntity) {
        this.sideId = sideId;
        this.dataEntity = dataEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public SendShareRedPacketEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(SendShareRedPacketEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    /**
     * Returns sideId, because no separate pai id field exists.
     */
    public int getPaiId() {
        return sideId;
    }

    public SendShareRedPacketEntity.DataEntity getData() {
        return dataEntity;
    }
}
