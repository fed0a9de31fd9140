/*
 * recycle walks a view tree depth first, while hasChild and clear are one-line helpers on a single
 * group.
 */
package com.cyrofen.base.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lets go of views a screen no longer shows: image drawables are dropped and child views are
 * taken out, so nothing still holds them.
 */
public class ViewRecycleUtil {

    private ViewRecycleUtil() {
    }

    public static boolean hasChild(ViewGroup viewGroup) {
        return viewGroup.getChildCount() > 0;
    }

    public static void clear(ViewGroup viewGroup) {
        viewGroup.removeAllViews();
    }

    public static void recycle(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are handled before their parent's removeAllViews, while getChildAt can
            // still reach them.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                recycle(viewGroup.getChildAt(i));
            }
            // A RecyclerView's children have their images dropped but stay attached, because its
            // layout manager owns them.
            if (!(view instanceof androidx.recyclerview.widget.RecyclerView)) {
                viewGroup.removeAllViews();
            }
        }
    }
}
