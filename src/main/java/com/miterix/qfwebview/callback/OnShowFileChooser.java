/*
 * Hook for android.webkit file chooser requests, taking the callback for chosen URIs and the
 * chooser parameters.
 */
package com.miterix.qfwebview.callback;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public interface OnShowFileChooser {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);
}
