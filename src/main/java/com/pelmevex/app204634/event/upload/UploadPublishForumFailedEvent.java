/*
 * Carries an int position, exposed only through a getter.
 */
package com.pelmevex.app204634.event.upload;

public class UploadPublishForumFailedEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
