/*
 * Groups contact detail entries under one letter string, using a nested static class that holds
 * the letter and its list.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import java.util.List;

public class SelectContactsEntity {
    public static class ContactsEntity {
        private String letter;
        /**
         * The list is stored and returned by reference, and it stays null until set.
         */
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
