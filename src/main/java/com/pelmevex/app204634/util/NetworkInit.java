/*
 * Configures the shared RetrofitUtils client for the v5_0 API under HostManager.HOST, and lets
 * callers change its timeouts later. initHttpClient builds the full configuration. setTimeout and
 * setDefaultTimeout rebuild the OkHttp client from the builder RetrofitUtils holds and install the
 * result.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.base.retrofit.QfInterceptor;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.cyrofen.base.util.SslHelper;
import com.cyrofen.base.util.LoggingInterceptor;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.retrofitutils.RetrofitBuilder;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class NetworkInit {

    /**
     * Seconds, as setTimeout applies it with TimeUnit.SECONDS.
     */
    public static final int DEFAULT_TIMEOUT = 30;

    public static void initHttpClient() {

        // Redirects are not followed, only HTTP/1.1 is offered, every request passes through
        // QfInterceptor, and all four timeouts start at DEFAULT_TIMEOUT.
        RetrofitBuilder config = new RetrofitBuilder.Builder()
                .baseUrl(HostManager.HOST + "v5_0/")
                .connectTimeout(DEFAULT_TIMEOUT)
                .writeTimeout(DEFAULT_TIMEOUT)
                .readTimeout(DEFAULT_TIMEOUT)
                .callTimeout(DEFAULT_TIMEOUT)
                .followRedirects(false)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))  //限制okhttp使用http1.1协议
                .addInterceptor(new QfInterceptor())
                // 开启https证书设置
                .sslSocketFactory(SslHelper.create())
                .setLogEnabled(true)
                .logInterceptor(new LoggingInterceptor())
                .build();
        RetrofitUtils.getInstance().init(config);
    }

    public static void setDefaultTimeout() {
        setTimeout(DEFAULT_TIMEOUT);
    }

    public static void setTimeout(int timeout) {
        // Only the timeouts change, and they take effect once setClient installs the rebuilt
        // client. For example, setTimeout(60) for a slow call can be followed by
        // setDefaultTimeout() to go back to 30.
        OkHttpClient.Builder builder = RetrofitUtils.getInstance().getClientBuilder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.callTimeout(timeout, TimeUnit.SECONDS);
        RetrofitUtils.getInstance().setClient(builder.build());
    }

}
