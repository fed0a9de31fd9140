/*
 * Single abstract method, so a lambda can serve as this listener.
 */
package com.cyrofen.floatviewlib;

/**
 * Told when a floating view has finished (was closed).
 */
public interface FloatingViewListener {
    void onFinishFloatingView();
}
