/*
 * Applies one visibility value to a group of views. The @IntDef annotation limits callers, at lint
 * time only, to VISIBLE, INVISIBLE or GONE, and a null array is ignored.
 */
package com.pelmevex.app204634.util;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupHelper {
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Visibility {
    }

    public static void setVisibility(View[] views, @Visibility int visibility) {
        if (views != null) {
            for (View view : views) {
                view.setVisibility(visibility);
            }
        }
    }
}
