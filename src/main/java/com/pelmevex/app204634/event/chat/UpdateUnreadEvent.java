/*
 * Holds a single msgNum count.
 */
package com.pelmevex.app204634.event.chat;

public class UpdateUnreadEvent {
    int msgNum;

    /**
     * Leaves msgNum at 0, so a reader cannot tell this from an explicit count of zero.
     */
    public UpdateUnreadEvent(){
        super();
    }
    public UpdateUnreadEvent(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
