/*
 * Write-only event filled by setters: an int state, the userEnvelopeId, and an untyped content
 * object that receivers must cast.
 */
package com.pelmevex.app204634.event;

public class RedPacketOpenEvent {
    private int state;
    private int userEnvelopeId;
    private Object content;

    public void setState(int state) {
        this.state = state;
    }

    public void setUserEnvelopeId(int userEnvelopeId) {
        this.userEnvelopeId = userEnvelopeId;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
