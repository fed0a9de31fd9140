/*
 * When the file picker is dismissed, cancel builds a JSON object with an error field and posts a
 * JsUploadEvent on the application bus, addressed to the runnable's JS callback name and web tag,
 * so the page still gets a reply.
 */
package com.pelmevex.app204634.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.event.webview.JsUploadEvent;

import app.photo.select.UploadController;

class UploadCancelCallback implements UploadController.CancelListener {
    final UploadRunnable runnable;

    public UploadCancelCallback(UploadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void cancel() {
        JSONObject object = new JSONObject();
        object.put("error", "用户返回…");
        JsUploadEvent event = new JsUploadEvent(runnable.jsCallbackName, WebAppInterface.getWebTag(runnable.webAppInterface), object.toString(), 0);
        MyApplication.getBus().post(event);
    }
}
