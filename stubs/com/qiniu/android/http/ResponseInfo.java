// Stand-in for the Qiniu upload SDK's com.qiniu.android.http.ResponseInfo (qiniu-android-sdk is not
// served here): the outcome of an upload: the HTTP status (or a negative code for a local failure),
// the server's request id, the error text and the JSON answer.
package com.qiniu.android.http;

import org.json.JSONObject;

import java.util.Locale;

public final class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int InvalidArgument = -3;
    public static final int InvalidToken = -5;

    public final int statusCode;
    public final String reqId;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(JSONObject response, int statusCode, String reqId, String error) {
        this.response = response;
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
    }

    /**
     * Only the status and the error are checked here. The real SDK also needs a request id or a
     * JSON answer before it calls an upload OK.
     */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "{ResponseInfo:status:%d, reqId:%s, error:%s}", statusCode, reqId, error);
    }
}
