/*
 * A serializable holder of one int, 0 until set; nothing here checks that it is 0 or 1.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * Whether a picture is among the user's collected expressions (status 1) or not (0).
 */
public class ExpressionCollectionState implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
