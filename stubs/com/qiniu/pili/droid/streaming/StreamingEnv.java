// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.StreamingEnv (closed SDK,
// no Maven artifact): the licence check always answers UnAuthorized, on the main thread: the licence
// stays in force and nothing can be streamed.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StreamingEnv {
    public static void init(Context context, String userId) {
    }

    public static void setQoSEnabled(boolean enabled) {
    }

    /**
     * In this stub no licence is checked, and UnAuthorized is always posted on the main thread.
     */
    public static void checkAuthentication(final PLAuthenticationResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAuthorizationResult(PLAuthenticationResultCallback.UnAuthorized);
            }
        });
    }
}
