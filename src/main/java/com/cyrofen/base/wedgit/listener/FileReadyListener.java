/*
 * One required callback plus an optional default, so implementers must handle the file but may
 * ignore long presses.
 */
package com.cyrofen.base.wedgit.listener;

import java.io.File;

/** The picture shown by a photo view is on disk at {@code path} (and may now be saved or shared). */
public interface FileReadyListener {
    void onFileReady(File file, String path);

    /** Long press on the picture; callers that handle it elsewhere leave it empty. */
    default void onImageLongClick() {
    }
}
