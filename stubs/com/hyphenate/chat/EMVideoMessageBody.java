// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMVideoMessageBody (closed SDK, not
// served here).
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    /**
     * Thumbnail, duration and length are dropped, while the SDK keeps them for its getters.
     */
    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration, long fileLength) {
        super(videoFilePath);
    }
}
