/*
 * Callback taking a download's URL, user agent, content disposition, MIME type and length.
 */
package com.miterix.qfwebview;

/**
 * WebView下载监听接口
 */
public interface OnDownloadStart {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
