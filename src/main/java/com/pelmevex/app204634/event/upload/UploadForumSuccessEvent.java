/*
 * Carries the tid as a string and an int position, both read-only.
 */
package com.pelmevex.app204634.event.upload;

public class UploadForumSuccessEvent {
    private String tid;
    private int position;

    public String getTid() {
        return tid;
    }

    public int getPosition() {
        return position;
    }
}
