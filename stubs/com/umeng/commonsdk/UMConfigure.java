// Stand-in for the Umeng common SDK's com.umeng.commonsdk.UMConfigure (closed SDK, not served here):
// accepts the set-up and sends nothing; no device id is issued.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static String getUMIDString(Context context) {
        return null;
    }
}
