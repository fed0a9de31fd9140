/*
 * Serializable pair of ints held by Module.getCloud; both read 0 until set, and each setter
 * returns this so a Cloud can be built in one chained expression.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Cloud implements Serializable {
    private int target_id;
    private int content_type;

    public int getTarget_id() {
        return target_id;
    }

    public Cloud setTarget_id(int target_id) {
        this.target_id = target_id;
        return this;
    }

    public int getContent_type() {
        return content_type;
    }

    public Cloud setContent_type(int content_type) {
        this.content_type = content_type;
        return this;
    }
}
