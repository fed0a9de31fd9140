/*
 * FloatingMagnetView calls onClick when a touch ends without having turned into a drag.
 */
package com.pelmevex.app204634.wedgit.floatview;

/**
 * Told when a floating magnet view is tapped or removed.
 */
public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
