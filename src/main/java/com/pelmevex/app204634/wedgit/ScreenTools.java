/*
 * Converts sizes for the display through one shared instance. It holds the application context of
 * the first context passed in.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;

/**
 * Screen size and dp conversion for a context's display.
 */
public class ScreenTools {

    private static ScreenTools mScreenTools;
    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        if (mScreenTools == null) {
            // Later calls return the same instance and ignore their context.
            mScreenTools = new ScreenTools(context);
        }
        return mScreenTools;
    }

    public int dip2px(float dipValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
