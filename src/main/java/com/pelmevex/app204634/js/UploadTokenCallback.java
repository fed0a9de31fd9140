/*
 * Handles the outcome of the token request that follows a pick. On error it posts a JsUploadEvent
 * whose JSON error field holds a fixed prefix followed by the message. The event is routed through
 * the pick callback's runnable to the original JS callback name and web tag.
 */
package com.pelmevex.app204634.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.util.QiNiuUploader;
import com.pelmevex.app204634.event.webview.JsUploadEvent;

class UploadTokenCallback implements QiNiuUploader.UploadCallback {
    final UploadPickCallback pickCallback;

    public UploadTokenCallback(UploadPickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    @Override
    public void onError(String message) {
        JSONObject object = new JSONObject();
        object.put("error", "获取七牛token失败" + message);
        JsUploadEvent event = new JsUploadEvent(pickCallback.runnable.jsCallbackName, WebAppInterface.getWebTag(pickCallback.runnable.webAppInterface), object.toString(), 0);
        MyApplication.getBus().post(event);
    }

    @Override
    public void onSuccess() {
    }
}
