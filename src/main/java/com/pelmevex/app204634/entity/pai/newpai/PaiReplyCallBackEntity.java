/*
 * Mutable bean pairing an id with a PaiReplyResultEntity and a reply count, with getters and
 * setters that just store and return the fields.
 */
package com.pelmevex.app204634.entity.pai.newpai;

public class PaiReplyCallBackEntity {

    private int id;

    private PaiReplyResultEntity reply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }

    /**
     * A String here, unlike the int reply_num on PaiNewDetailEntity, so arithmetic on it needs
     * parsing first.
     */
    private String reply_num;

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
