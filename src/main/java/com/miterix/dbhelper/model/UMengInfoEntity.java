/*
 * Plain record of a timestamp and an isRead int with a boxed Long id. Getters and setters only
 * store and return values, and nothing checks their ranges.
 */
package com.miterix.dbhelper.model;

public class UMengInfoEntity {
    private Long id;
    private long timestamp;
    private int isRead;

    public UMengInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
