/*
 * Carries the index of a failed publish item. The no-argument constructor leaves it at 0, which a
 * receiver cannot tell apart from a real index 0.
 */
package com.pelmevex.app204634.event.upload;

/**
 * 发帖上传失败回调事件
 */
public class UploadForumFailedlEvent {

    private int publish_index;

    public UploadForumFailedlEvent(int publish_index) {
        this.publish_index = publish_index;
    }

    public UploadForumFailedlEvent() {
    }

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }
}
