/*
 * A no-argument hook that whoever holds it runs later.
 */
package com.cyrofen.base.wedgit.listener;

/** A deferred action (run after a login, a permission or a confirmation). */
public interface ActionCallback {
    void call();
}
