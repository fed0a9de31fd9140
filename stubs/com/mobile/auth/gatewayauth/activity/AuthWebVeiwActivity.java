// Stand-in for the Aliyun gateway SDK's com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
// (closed SDK, not served here; the name is the SDK's): its terms page, never opened here.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
