/*
 * Wraps one module entry: an int type, an int line and an untyped data payload, each stored as
 * given.
 */
package com.pelmevex.app204634.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {
    /**
     * data is declared Object, so readers must check and cast it. Java serialization of this
     * object only succeeds when data is null or itself Serializable.
     */
    private Object data;
    private int line;
    private int type;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
