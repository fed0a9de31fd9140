// Stand-in for the Umeng push (ACCS) logger com.taobao.accs.utl.ALog (closed SDK, not served here):
// writes to android.util.Log.
package com.taobao.accs.utl;

import android.util.Log;

import java.util.Arrays;

public class ALog {
    public static void d(String tag, String msg, Object... kvs) {
        Log.d(tag, msg + " " + Arrays.toString(kvs));
    }

    public static void e(String tag, String msg, Throwable tr, Object... kvs) {
        Log.e(tag, msg + " " + Arrays.toString(kvs), tr);
    }
}
