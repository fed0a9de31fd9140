// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMLocationMessageBody (closed SDK,
// not served here).
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    /**
     * Address and coordinates are dropped, while the SDK keeps them for getAddress, getLatitude
     * and getLongitude.
     */
    public EMLocationMessageBody(String address, double latitude, double longitude) {
    }
}
