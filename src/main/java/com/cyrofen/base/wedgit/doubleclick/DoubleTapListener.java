/*
 * A single callback with no arguments; the implementer decides what a double tap does.
 */
package com.cyrofen.base.wedgit.doubleclick;

/**
 * Told when a double-tap layout is tapped twice in quick succession.
 */
public interface DoubleTapListener {
    void onDoubleTap();
}
