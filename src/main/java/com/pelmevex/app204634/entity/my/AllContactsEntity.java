/*
 * Pairs one ContactsDetailEntity from the chat entity package with a letter string, in the same
 * shape as AllCountryEntity. Both fields start null, and the setters keep the passed reference
 * without copying it.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {
    private ContactsDetailEntity contactsDetailEntity;
    private String letter;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
