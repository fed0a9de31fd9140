// Stand-in for the Aliyun gateway SDK's com.mobile.auth.gatewayauth.ExceptionReporter (closed SDK,
// not served here): prints what it is given.
package com.mobile.auth.gatewayauth;

public class ExceptionReporter {
    public static void report(Throwable throwable) {
        throwable.printStackTrace();
    }
}
