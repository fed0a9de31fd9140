/*
 * Receives the files chosen in the picker and turns them into local paths, kept in selection
 * order. It passes them to QiNiuUploader.requestTokenAndUpload together with the options given at
 * construction. The upload type, JS callback name and web tag come from the owning UploadRunnable.
 * An UploadTokenCallback reports a token failure back to the page.
 */
package com.pelmevex.app204634.js;

import com.pelmevex.app204634.util.QiNiuUploader;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.photo.select.FileSelectCallback;

class UploadPickCallback implements FileSelectCallback {
    final UploadRunnable runnable;
    final JsUploadOptions options;

    public UploadPickCallback(UploadRunnable runnable, JsUploadOptions options) {
        this.runnable = runnable;
        this.options = options;
    }

    @Override
    public void onResult(List<FileEntity> files) {
        // An empty selection starts no upload and posts no event, so the page receives no reply
        // for it.
        if (files.size() > 0) {
            List<String> paths = new ArrayList<>();
            Iterator<FileEntity> iterator = files.iterator();
            while (iterator.hasNext()) {
                FileEntity file = iterator.next();
                paths.add(file.getPath());
            }

            QiNiuUploader.requestTokenAndUpload(runnable.type, options, paths, runnable.jsCallbackName, WebAppInterface.getWebTag(runnable.webAppInterface), new UploadTokenCallback(this));
        }
    }
}
