// Stand-in for the Umeng share SDK's com.umeng.socialize.PlatformConfig (closed SDK, not served
// here): platform keys are accepted; no platform is reachable.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String authority) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setWXWork(String corpId, String secret, String agentId, String schema) {
    }

    public static void setWXWorkFileProvider(String authority) {
    }
}
