// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMCallBack (closed SDK, not served
// here).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
