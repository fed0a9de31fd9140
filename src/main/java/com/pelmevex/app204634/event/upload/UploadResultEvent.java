/*
 * Fixed result of an upload: a success flag, the upload key and a from string, all set by the
 * constructor and read back unchanged.
 */
package com.pelmevex.app204634.event.upload;

public class UploadResultEvent {
    private boolean success;
    /**
     * Key of the upload this result belongs to, passed through as given, null included.
     */
    private String uploadKey;
    private String from;

    public UploadResultEvent(boolean success, String uploadKey, String from) {
        this.success = success;
        this.uploadKey = uploadKey;
        this.from = from;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public String getFrom() {
        return from;
    }
}
