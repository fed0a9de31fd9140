/*
 * OkHttp interceptor that lets the request proceed first. It then gives the request, response and
 * connection to RequestResponseLogHelp under the "qf_http_log" tag.
 */
package com.cyrofen.base.util;

import com.pelmevex.app204634.base.retrofit.RequestResponseLogHelp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its answer through RequestResponseLogHelp; added to the client only
 * when its log switch is on.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "qf_http_log";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The caller up the chain receives whatever showLogWithTag returns in place of the
        // original response.
        return new RequestResponseLogHelp(request, response, chain.connection()).showLogWithTag(TAG);
    }
}
