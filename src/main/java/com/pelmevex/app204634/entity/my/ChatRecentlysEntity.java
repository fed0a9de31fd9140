/*
 * Wraps a list of ChatRecentlyEntity that is set once in the constructor. There is no setter, and
 * getList returns the same list reference that was passed in.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {
    private List<ChatRecentlyEntity> list;

    public ChatRecentlysEntity(List<ChatRecentlyEntity> list) {
        this.list = list;
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }
}
