/*
 * Mutable event used in two ways: a sender either sets id and state for a status change or sets
 * the full RedPacketEntity. Fields the sender leaves unset keep their defaults, so
 * getRedPacketEntity returns null when only id and state were filled, and getId returns 0 when
 * only the entity was filled.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.my.RedPacketListEntity;

/**
 * Carries either a whole red packet entry or just its id and new state.
 */
public class RedPacketStateEvent {
    private int id;
    private int state;
    private RedPacketListEntity.RedPacketEntity redPacketEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RedPacketListEntity.RedPacketEntity getRedPacketEntity() {
        return redPacketEntity;
    }

    public void setRedPacketEntity(RedPacketListEntity.RedPacketEntity redPacketEntity) {
        this.redPacketEntity = redPacketEntity;
    }
}
