/*
 * Read-only event giving one int position, which defaults to 0.
 */
package com.pelmevex.app204634.event;

public class UploadForumFailedEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
