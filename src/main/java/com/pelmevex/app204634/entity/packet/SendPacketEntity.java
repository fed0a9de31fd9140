/*
 * Carries the parameters for sending a red packet to one target: the target kind as an enum, its
 * id, an optional display name and head image, a message, a few extra strings and a flag. It is
 * Serializable with a fixed serialVersionUID. Each of the three constructors sets the target, and
 * the remaining fields are filled through setters afterwards.
 */
package com.pelmevex.app204634.entity.packet;

import java.io.Serializable;

/**
 * 发红包数据
 */
public class SendPacketEntity implements Serializable {


    private static final long serialVersionUID = 5927595773677801157L;
    /**
     * Starts as ""; only the three-argument constructor or setType replaces it, so it becomes null
     * only if null is passed there.
     */
    private String type = "";
    private RedPacketTargetType targetType;// 红包类型
    private int targetId;// 目标对象ID
    private String toHeadImageName;// 用户的头像或者群头像
    private String toUserName;// 用户名或者群名
    private String packetMsg;
    private String eid;
    private String funcationName;

    /**
     * A plain boolean field, so it is false until setFromJs(true) is called.
     */
    private boolean isFromJs;

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity(RedPacketTargetType targetType, int targetId, String type) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.type = type;
    }

    /**
     * Parameters come as name then image, the reverse of the field declarations; swapping the
     * arguments stores each string in the other field.
     */
    public SendPacketEntity(RedPacketTargetType targetType, int targetId, String toUserName,
                            String toHeadImageName) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.toUserName = toUserName;
        this.toHeadImageName = toHeadImageName;


    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getToHeadImageName() {
        return toHeadImageName;
    }

    public void setToHeadImageName(String toHeadImageName) {
        this.toHeadImageName = toHeadImageName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public boolean isFromJs() {
        return isFromJs;
    }

    public void setFromJs(boolean isFromJs) {
        this.isFromJs = isFromJs;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    /**
     * Each constant carries an explicit index from 1 to 6 through getIndex, one more than its
     * ordinal. RED_PACKET_TARGET_TYPE_CHAT has index 3 but ordinal 2, so getIndex and ordinal()
     * are not interchangeable. Java serializes enum constants by name, so the index is not part of
     * the serialized form.
     */
    public enum RedPacketTargetType {
        RED_PACKET_TARGET_TYPE_POST(1),
        RED_PACKET_TARGET_TYPE_PAI(2),
        RED_PACKET_TARGET_TYPE_CHAT(3),
        RED_PACKET_TARGET_TYPE_GROUP(4),
        RED_PACKET_TARGET_TYPE_CLASSIFY(5),// 帖子分类
        RED_PACKET_TARGET_TYPE_AGAINAGAIN(6);// 二次发送红包

        private int index;

        RedPacketTargetType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
