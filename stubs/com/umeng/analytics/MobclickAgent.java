// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (closed SDK, not served
// here): every event and profile call is accepted and nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onProfileSignIn(String puid) {
    }

    public static void onProfileSignIn(String provider, String puid) {
    }

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, String error) {
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }
}
