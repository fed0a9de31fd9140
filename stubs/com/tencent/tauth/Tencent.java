// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (closed SDK, not served here): the
// permission flag is accepted; there is no QQ sign-in.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
