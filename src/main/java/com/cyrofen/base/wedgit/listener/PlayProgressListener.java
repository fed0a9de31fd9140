/*
 * Progress reports carry the position and the total; onComplete takes no arguments.
 */
package com.cyrofen.base.wedgit.listener;

/** Progress of background music mixed into a live stream, in ms. */
public interface PlayProgressListener {
    void onProgress(long progress, long duration);

    void onComplete();
}
