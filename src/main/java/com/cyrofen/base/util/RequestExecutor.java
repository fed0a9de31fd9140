/*
 * Implementations decide what going on or dropping means; the interface holds no state.
 */
package com.cyrofen.base.util;

/**
 * Given to a permission rationale: go on with the request, or drop it.
 */
public interface RequestExecutor {

    void execute();

    void cancel();
}
