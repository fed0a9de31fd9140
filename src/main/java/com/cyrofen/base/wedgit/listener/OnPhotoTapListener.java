/*
 * No arguments: the implementer knows which picture it was set on.
 */
package com.cyrofen.base.wedgit.listener;

/** Single tap on the picture itself. */
public interface OnPhotoTapListener {
    void onTap();
}
