// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMEmoji (closed SDK, not served here):
// an animated emoji image to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends UMImage {
    public UMEmoji(Context context, String url) {
        super(context, url);
    }
}
