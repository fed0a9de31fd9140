/*
 * Has no fields, so it carries no payload beyond its type.
 */
package com.pelmevex.app204634.event.chat;

public class RefreshChatHistoryEvent {
    public RefreshChatHistoryEvent() {
        super();
    }
}
