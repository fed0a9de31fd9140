// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMVoiceMessageBody (closed SDK, not
// served here).
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    /**
     * Duration is dropped, while the SDK keeps it for getLength.
     */
    public EMVoiceMessageBody(File voiceFile, int duration) {
        super(voiceFile.getAbsolutePath());
    }
}
