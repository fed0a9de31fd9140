/*
 * Has the same shape as the forum failure event: one publish index, which is 0 after the
 * no-argument constructor unless set afterwards.
 */
package com.pelmevex.app204634.event.upload;

/**
 *      上传失败事件，带发布项的序号
 */
public class UploadPaiFailedEvent {

    private int publish_index;

    public UploadPaiFailedEvent() {
    }

    public UploadPaiFailedEvent(int publish_index) {
        this.publish_index = publish_index;
    }

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }
}
