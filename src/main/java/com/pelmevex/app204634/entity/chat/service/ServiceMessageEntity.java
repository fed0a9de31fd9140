/*
 * Represents one message by id, send-time text and type code, and holds its ServiceItemEntity
 * entries in items.
 */
package com.pelmevex.app204634.entity.chat.service;

import java.util.List;

public class ServiceMessageEntity {

    /**
     * messageId : 58
     * pushAt :
     * type : 32
     */

    public int messageId;
    public String pushAt;
    public int type;
    /**
     * setItems keeps the given reference and getItems returns it unchanged; it is null if never
     * set.
     */
    public List<ServiceItemEntity> items;

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getPushAt() {
        return pushAt;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<ServiceItemEntity> items) {
        this.items = items;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public void setType(int type) {
        this.type = type;
    }
}
