// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMImageMessageBody (closed SDK, not
// served here).
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    /**
     * The flag is ignored here, while the SDK keeps it to send the image uncompressed.
     */
    public void setSendOriginalImage(boolean sendOriginalImage) {
    }
}
