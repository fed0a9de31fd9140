/*
 * Holds a single long cid value behind a getter and setter, with no other state or behavior.
 */
package com.miterix.dbhelper.model;

public class ClassifyHiddenDataEntity {
    private long cid;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }
}
