/*
 * A generic one-method callback; ChatExpressionView uses it to hand out a tapped expression.
 */
package com.cyrofen.base.wedgit.listener;

/**
 * Hands a result (a choice, a picked item) back to whoever asked for it.
 */
public interface DataCallback<T> {
    void getData(T data);
}
