// Stand-in for the Umeng push (Agoo) class org.android.agoo.control.NotifManager (closed SDK, not
// served here): a third-party push token is accepted and not reported.
package org.android.agoo.control;

import android.content.Context;

public class NotifManager {
    public void init(Context context) {
    }

    /**
     * The body is empty here, unlike the SDK, which reports the token.
     */
    public void reportThirdPushToken(String token, String type) {
    }
}
