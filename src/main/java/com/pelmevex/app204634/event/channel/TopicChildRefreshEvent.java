/*
 * Has no fields, so an instance carries no data and signals only through its type.
 */
package com.pelmevex.app204634.event.channel;

public class TopicChildRefreshEvent {
    public TopicChildRefreshEvent() {
        super();
    }
}
