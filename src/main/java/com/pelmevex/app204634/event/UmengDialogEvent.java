/*
 * Wraps one push message object from the Umeng library.
 */
package com.pelmevex.app204634.event;

import com.umeng.message.entity.UMessage;

public class UmengDialogEvent {
    private UMessage message;

    /**
     * Leaves the message null until setMessage is called.
     */
    public UmengDialogEvent() {
    }

    public UmengDialogEvent(UMessage message) {
        this.message = message;
    }

    public UMessage getMessage() {
        return message;
    }

    public void setMessage(UMessage message) {
        this.message = message;
    }
}
