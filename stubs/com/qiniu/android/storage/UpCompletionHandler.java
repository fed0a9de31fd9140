// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UpCompletionHandler (not served
// here): called on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
