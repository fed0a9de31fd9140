// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMMin (closed SDK, not served here): a
// WeChat mini-program card to share.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
