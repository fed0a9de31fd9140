/*
 * Carries the failure message text, read back through its getter.
 */
package com.pelmevex.app204634.event.upload;

public class UploadAvatarFailEvent {
    private String message;

    public String getMessage() {
        return message;
    }
}
