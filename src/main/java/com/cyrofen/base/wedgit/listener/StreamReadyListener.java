/*
 * One no-argument signal with no failure counterpart here.
 */
package com.cyrofen.base.wedgit.listener;

/** The live streamer finished preparing (camera and encoder ready). */
public interface StreamReadyListener {
    void onReady();
}
