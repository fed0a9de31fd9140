// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMFileMessageBody (closed SDK, not
// served here): a message body with a file; nothing is uploaded or downloaded here.
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    private String localUrl;
    private String remoteUrl;
    private String secret;
    private String fileName;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    EMFileMessageBody(Uri localUri) {
        this.localUrl = localUri == null ? null : localUri.toString();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public EMDownloadStatus downloadStatus() {
        return EMDownloadStatus.PENDING;
    }

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }
}
