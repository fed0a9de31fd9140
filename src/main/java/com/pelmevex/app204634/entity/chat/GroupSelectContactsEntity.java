/*
 * Groups contacts under a letter: ContactsEntity pairs a letter string with a List of
 * ContactsDetailEntity.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class GroupSelectContactsEntity {
    public static class ContactsEntity {
        private String letter;
        /**
         * The list is stored by reference and may be null or empty; nothing here ties its entries
         * to letter.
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
