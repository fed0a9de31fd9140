/*
 * Bundles a tag, one contact entity, a cursor index and a contact list. Each is set on its own
 * with no checks, and none is required.
 */
package com.pelmevex.app204634.event.my;

import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;

import java.util.List;

public class SelectContactsEvent {
    private String tag;
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    private ContactsDetailEntity entity;
    public ContactsDetailEntity getEntity() {
        return entity;
    }
    public void setEntity(ContactsDetailEntity entity) {
        this.entity = entity;
    }
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit index of 0.
     */
    private int cursorIndex;
    public int getCursorIndex() {
        return cursorIndex;
    }
    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }
    private List<ContactsDetailEntity> list;
    public List<ContactsDetailEntity> getList() {
        return list;
    }
    public void setList(List<ContactsDetailEntity> list) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getList.
        this.list = list;
    }

}
