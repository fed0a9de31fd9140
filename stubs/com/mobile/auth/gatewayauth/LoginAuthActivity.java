// Stand-in for the Aliyun gateway SDK's com.mobile.auth.gatewayauth.LoginAuthActivity (closed SDK,
// not served here): the SDK's sign-in page; the one-click stand-in never opens it.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
