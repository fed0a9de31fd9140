/*
 * Same file chooser hook as OnShowFileChooser, but typed for the com.tencent.smtt SDK's
 * ValueCallback and WebChromeClient classes.
 */
package com.miterix.qfwebview.callbackx5;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public interface OnShowFileChooserX5 {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);
}
