/*
 * Pairs a name string with a list of values of any type T, exposed through public fields and plain
 * accessors.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class ValueListEntity<T> {
    public String name;
    public List<T> val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getVal() {
        return val;
    }

    public void setVal(List<T> val) {
        this.val = val;
    }

}
