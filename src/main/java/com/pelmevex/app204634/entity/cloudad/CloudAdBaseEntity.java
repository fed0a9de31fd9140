/*
 * Generic holder that carries a single payload of type T in its data field.
 */
package com.pelmevex.app204634.entity.cloudad;

public class CloudAdBaseEntity<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
