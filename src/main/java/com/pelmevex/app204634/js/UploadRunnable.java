/*
 * Runs one upload request from the page. After the whitelist check it parses the JSON options,
 * opens the file picker and wires up the cancel and pick callbacks. Both callbacks later read this
 * object's callback name, type and interface back from its package-private fields, so those values
 * must stay fixed for the whole request.
 */
package com.pelmevex.app204634.js;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.miterix.utilslibrary.LogUtils;

import app.photo.select.UploadController;

class UploadRunnable implements Runnable {
    final String jsCallbackName;
    final String jsUploadOptions;
    final int type;
    final WebAppInterface webAppInterface;

    public UploadRunnable(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {
        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void run() {
        JsUploadOptions options;
        // When the check fails the request is only logged: no picker opens and no result is ever
        // posted to the page.
        if (!WebAppInterface.checkInWhiteList(webAppInterface)) {
            LogUtils.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }

        try {
            LogUtils.e("WebAppInterface", "收到uploadImageOrVideo\ntype==>" + type + "\njsUploadOptions==>" + jsUploadOptions + "\njsCallbackName==>" + jsCallbackName);
            // Parsing happens before the picker opens, so a malformed options string stops the
            // request here, before any callback is wired.
            options = JSON.parseObject(jsUploadOptions, JsUploadOptions.class);
            UploadController.createDefault().setUploadOptions(options).setUploadRequired(false).setCancelListener(new UploadCancelCallback(this)).startPicker(new UploadPickCallback(this, options));
            LogUtils.e("currentThread", Thread.currentThread().getName());
        } catch (Exception e) {
            // A parse or picker failure is only printed, so the page receives no callback for this
            // request.
            e.printStackTrace();
        }
    }
}
