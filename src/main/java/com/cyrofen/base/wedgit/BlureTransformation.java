/*
 * Passes the blur radius and down-sampling factor unchanged to the library's BlurTransformation,
 * for use in Glide requests.
 */
package com.cyrofen.base.wedgit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/** Glide blur: {@code radius} of the blur, picture first scaled down by {@code sampling}. */
public class BlureTransformation extends BlurTransformation {
    public BlureTransformation(int radius, int sampling) {
        super(radius, sampling);
    }
}
