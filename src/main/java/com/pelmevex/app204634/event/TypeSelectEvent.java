/*
 * Read-only event naming a type by typeId and typeName, plus an fid.
 */
package com.pelmevex.app204634.event;

public class TypeSelectEvent {
    private int typeId;
    private String typeName;
    private int fid;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getFid() {
        return fid;
    }
}
