/*
 * The state arrives as a raw int; this interface names none of the codes.
 */
package com.cyrofen.base.wedgit.listener;

/** State changes of a live stream (the streaming SDK's state codes). */
public interface StreamStateListener {
    void onStateChanged(int state);
}
