/*
 * Sets one visibility on each view of an array; a null array does nothing.
 */
package com.pelmevex.app204634.util;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewUtil {
    public static void setVisibilityAll(final View[] views, final @SourceRetentionMarker int visibility) {
        if (views != null) {
            for (View view : views) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Source-only marker on the visibility parameter, discarded before bytecode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetentionMarker {
    }
}
