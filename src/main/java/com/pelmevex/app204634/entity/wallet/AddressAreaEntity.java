/*
 * Holds one area option as an id and name pair inside AddressAreaData; the outer class only groups
 * it and has no fields.
 */
package com.pelmevex.app204634.entity.wallet;

public class AddressAreaEntity {
    public static class AddressAreaData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
