// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.listener.UMTokenResultListener
// (closed SDK, not served here): the JSON outcome of an environment check or a token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
