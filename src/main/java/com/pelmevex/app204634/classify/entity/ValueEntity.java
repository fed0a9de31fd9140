/*
 * Pairs a name string with a val string; both are null until set, and nothing here checks either.
 */
package com.pelmevex.app204634.classify.entity;

public class ValueEntity {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
