/*
 * Gives read-only access to a ContactsDetailEntity contact, an itemPosition String and an int
 * selection; with no setters, they read null, null and 0.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;

public class AtEvent {
    private ContactsDetailEntity contact;
    private String itemPosition;
    private int selection;

    public ContactsDetailEntity getContact() {
        return contact;
    }

    public String getItemPosition() {
        return itemPosition;
    }

    public int getSelection() {
        return selection;
    }
}
