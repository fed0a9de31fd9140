/*
 * No arguments are passed, so an implementer that needs a count keeps it itself.
 */
package com.cyrofen.base.wedgit.listener;

/** One tick of a repeating timer. */
public interface TickListener {
    void onTick();
}
