// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMWeb (closed SDK, not served here): a
// link card to share.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
