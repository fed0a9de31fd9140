/*
 * Two-field bean holding an int address and a String name, both stored and returned as given.
 */
package com.pelmevex.app204634.entity;

public class TestBean {
    private int address;
    private String name;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
