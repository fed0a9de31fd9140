// Stand-in for the Umeng APM SDK's com.umeng.umcrash.UMCrash (closed SDK, not served here): custom
// logs are accepted and not sent.
package com.umeng.umcrash;

public class UMCrash {
    public static void generateCustomLog(String content, String type) {
    }
}
