/*
 * Records an int item_id with a long timestamp under a nullable Long id. The two-argument
 * constructor fills only those two values.
 */
package com.miterix.dbhelper.model;

public class StatisticsEntity {
    private Long id;
    private int item_id;
    private long timestamp;

    public StatisticsEntity() {
    }

    /**
     * Leaves id null; for example new StatisticsEntity(3, t) gives item_id 3, timestamp t and id
     * null.
     */
    public StatisticsEntity(int item_id, long timestamp) {
        this.item_id = item_id;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
