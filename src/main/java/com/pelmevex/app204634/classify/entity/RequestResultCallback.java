/*
 * Declares a single callback that receives one int request code.
 */
package com.pelmevex.app204634.classify.entity;

public interface RequestResultCallback {

    void result(int reqCode);
}
