/*
 * Holds one item as an int id and its text in a nested static class; the id reads 0 until set.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiHiEntity {
    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
