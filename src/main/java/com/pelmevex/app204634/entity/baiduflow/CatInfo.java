/*
 * Holds a single name string with a getter and a setter.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class CatInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
