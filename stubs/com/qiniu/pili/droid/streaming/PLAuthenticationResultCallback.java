// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.PLAuthenticationResultCallback
// (closed SDK, no Maven artifact): the answer of the licence check.
package com.qiniu.pili.droid.streaming;

public interface PLAuthenticationResultCallback {
    int UnAuthorized = 0;

    void onAuthorizationResult(int result);
}
