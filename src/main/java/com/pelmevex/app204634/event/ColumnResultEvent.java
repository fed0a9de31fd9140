/*
 * Holds a home columns entity with a current position and a type string; it carries the same first
 * three values as ColumnResult2Event, without the fragments, the column list or the edit flag.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.column.HomeColumnsEntity;

public class ColumnResultEvent {
    private HomeColumnsEntity entity = null;
    private int currentPosition;
    private String type;

    /**
     * The entity is kept by reference and may be null, and nothing here checks the position
     * against any range.
     */
    public ColumnResultEvent(HomeColumnsEntity entity, int currentPosition, String type) {
        this.entity = entity;
        this.currentPosition = currentPosition;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public HomeColumnsEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeColumnsEntity entity) {
        this.entity = entity;
    }
}
