/*
 * Passes the image view that was tapped, so one listener can serve several views.
 */
package com.cyrofen.base.wedgit.listener;

import android.widget.ImageView;

/** Single tap on the empty area around a fitted picture. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
