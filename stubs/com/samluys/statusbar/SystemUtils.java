// Stand-in for samluys' com.samluys.statusbar.SystemUtils (JitPack-only, not served here): the
// device checks the status-bar code asks.
package com.samluys.statusbar;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static boolean isMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
