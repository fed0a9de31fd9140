/*
 * Only the index within the row is passed; the caller maps it to a picture.
 */
package com.cyrofen.base.wedgit.listener;

/** Tap on the picture at {@code index} within one album row. */
public interface OnAlbumClickListener {
    void onAlbumClick(int index);
}
