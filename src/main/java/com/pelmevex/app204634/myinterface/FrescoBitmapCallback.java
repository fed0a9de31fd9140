/*
 * Generic callback for a load keyed by Uri: success, failure, or cancel.
 */
package com.pelmevex.app204634.myinterface;

import android.net.Uri;

public interface FrescoBitmapCallback<T>{

    void onSuccess(Uri uri, T bitmap);
    void onFailure(Uri uri, Throwable throwable);
    void onCancel(Uri uri);
}
