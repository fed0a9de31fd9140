// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushMessage (closed SDK, not served
// here): a pushed message; none arrives here.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    /**
     * Always null in this stub; in the SDK the push service fills it in.
     */
    public String getContent() {
        return content;
    }
}
