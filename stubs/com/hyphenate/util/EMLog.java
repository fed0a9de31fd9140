// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.EMLog (closed SDK, not served
// here): writes to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
