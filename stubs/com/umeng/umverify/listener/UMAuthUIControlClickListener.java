// Stand-in for the Umeng one-click sign-in SDK's
// com.umeng.umverify.listener.UMAuthUIControlClickListener (closed SDK, not served here): clicks on
// the SDK's sign-in page, which never opens here.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
