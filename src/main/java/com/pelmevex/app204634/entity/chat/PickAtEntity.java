/*
 * Pairs one ContactsDetailEntity with a letter string, the same shape as GroupAllContactsEntity.
 * Both fields start null, and the contact is held by reference.
 */
package com.pelmevex.app204634.entity.chat;

public class PickAtEntity {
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
