// Stand-in for the Umeng push SDK's com.umeng.message.IUmengRegisterCallback (closed SDK, not served
// here): the answer of PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
