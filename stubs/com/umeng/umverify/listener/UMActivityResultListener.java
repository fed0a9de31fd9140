// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.listener.UMActivityResultListener
// (closed SDK, not served here): activity results on the SDK's sign-in page.
package com.umeng.umverify.listener;

import android.content.Intent;

public interface UMActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
