// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UpProgressHandler (not served
// here): told, on the main thread, the share of the file sent so far (0 to 1).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
