// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.GDTAdSdk (closed SDK, not served here): the
// set-up is accepted; no ad is ever served.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
