// Stand-in for the Meizu push SDK's com.meizu.cloud.pushsdk.PushManager (closed SDK, not served here):
// registration is accepted; no push channel exists.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
