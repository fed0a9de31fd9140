// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.listener.UMPreLoginResultListener
// (closed SDK, not served here): the outcome of pre-fetching the sign-in page.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
