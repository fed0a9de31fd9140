/*
 * Immutable event set entirely by its constructor: an int jsType, the callback name and tag, the
 * JsUploadOptions for an upload, and a local video path. The getters return the stored references
 * as they are, so a receiver holding the options object sees any later change the sender makes to
 * that object.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.js.JsUploadOptions;

public class JsVideoEvent {
    private int jsType;
    private String callbackName;
    private String tag;
    private JsUploadOptions uploadOptions;
    private String videoPath;

    public JsVideoEvent(int jsType, String callbackName, String tag, JsUploadOptions uploadOptions, String videoPath) {
        this.jsType = jsType;
        this.callbackName = callbackName;
        this.tag = tag;
        this.uploadOptions = uploadOptions;
        this.videoPath = videoPath;
    }

    public int getJsType() {
        return jsType;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getTag() {
        return tag;
    }

    public JsUploadOptions getUploadOptions() {
        return uploadOptions;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
