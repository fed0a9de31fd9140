// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UpCancellationSignal (not served
// here): polled while the file is sent; true stops the upload.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
