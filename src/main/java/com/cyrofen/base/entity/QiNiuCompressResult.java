/*
 * Holds a single pid string, set and read through its accessors.
 */
package com.cyrofen.base.entity;

public class QiNiuCompressResult {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
