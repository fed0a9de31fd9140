/*
 * Holds the state of one red packet shown in chat: ids, status, messages, sender details, target
 * kind and id, and amounts. The full constructor fills every field except the chat message id and
 * eid, which are set later through setters. The no-argument constructor leaves everything at
 * defaults. Two derived checks turn needRead into a boolean and the read amount string into an
 * is-zero test. Most String getters return "" for null; getAmt, getRead_amt and getEmMessageId
 * return null as is.
 */
package com.pelmevex.app204634.entity.chat;

import com.pelmevex.app204634.entity.packet.SendPacketEntity;

public class ChatRedPacketEntity {
    private int pid;//红包id
    private int status;//状态
    private String msg;//红包消息
    private String failureMsg;//失败消息
    private String userName;
    private String userAvatar;
    private SendPacketEntity.RedPacketTargetType targetType;
    private int targetId;      //如果是单聊红包 则填充uid，如果群聊红包 则填充群id
    private int uid;//发红包的人的uid
    private String emMessageId;//环信消息id
    private String eid;

    private int read_time_max;
    private int needRead;//是否需要语音验证
    private String amt;//红包金额
    private String read_amt;//读红包金额


    /**
     * Takes avatar and stores it in userAvatar; emMessageId and eid are left null, so getEid
     * returns "" until setEid is called.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId, int pid, int status, String msg,
                               String failureMsg, String userName, String avatar, int uid, int needRead, int read_time_max,
                               String amt, String read_amt) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.pid = pid;
        this.status = status;
        this.msg = msg;
        this.failureMsg = failureMsg;
        this.userName = userName;
        this.userAvatar = avatar;
        this.uid = uid;
        this.needRead = needRead;
        this.read_time_max = read_time_max;
        this.amt = amt;
        this.read_amt = read_amt;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        if (msg != null)
            return msg;
        return "";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailureMsg() {
        if (failureMsg != null)
            return failureMsg;
        return "";
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getUserName() {
        if (userName != null)
            return userName;
        return "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        if (userAvatar != null)
            return userAvatar;
        return "";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Leaves every field at its default, so targetType is null, the ints are 0 and the Strings
     * null until set.
     */
    public ChatRedPacketEntity() {
    }

    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public String getEid() {
        if (eid != null)
            return eid;
        return "";
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(int read_time_max) {
        this.read_time_max = read_time_max;
    }

    public int getNeedRead() {
        return needRead;
    }

    public void setNeedRead(int needRead) {
        this.needRead = needRead;
    }

    /**
     * Returns true when read_amt is null or parses to zero: "0" and "0.00" give true, while "1.50"
     * gives false.
     */
    public boolean isReadAmtEmpty() {
        if (read_amt == null)
            return true;
        // Double.parseDouble throws NumberFormatException on an empty or non-numeric string, so
        // read_amt must be null or a number when this is called.
        return Double.parseDouble(read_amt) == 0;

    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    /**
     * Any positive value counts: needRead of 1 or 2 gives true, 0 or -1 gives false.
     */
    public boolean isNeedRead() {
        return needRead > 0;
    }
}
