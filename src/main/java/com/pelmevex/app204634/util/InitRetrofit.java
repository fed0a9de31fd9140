/*
 * Configures the shared RetrofitUtils singleton. init builds the client against HostManager.HOST +
 * "v5_0/" with 30-second timeouts, HTTP/1.1 only, the app's interceptor and event listener, a
 * FastJson converter and retry enabled. setTimeOut then changes the timeouts on the OkHttp builder
 * held by the singleton and installs a newly built client; setDefaultTimeOut returns them to
 * TIME_OUT.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.base.retrofit.QfHttpEventListener;
import com.pelmevex.app204634.base.retrofit.QfInterceptor;
import com.cyrofen.base.retrofit.converter.FastJsonConverterFactory;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class InitRetrofit {

    /**
     * The unit is seconds, since setDefaultTimeOut passes it to setTimeOut, which applies
     * TimeUnit.SECONDS.
     */
    public static final int TIME_OUT = 30;

    public static void init() {
        RetrofitBuilder builder = new RetrofitBuilder.Builder()
                .baseUrl(HostManager.HOST + "v5_0/")
                .connectTimeout(TIME_OUT)
                .writeTimeout(TIME_OUT)
                .readTimeout(TIME_OUT)
                .callTimeout(TIME_OUT)
                .setDebug(false)
                .setProtocols(Arrays.asList(Protocol.HTTP_1_1))
                .setInterceptor(new QfInterceptor())
                .setConverterFactory(FastJsonConverterFactory.create())
                .setIsRetry(true)
                .setEventListenerFactory(new QfHttpEventListener())
                .builder();
        RetrofitUtils.getInstance().initialize(builder);
    }

    /**
     * 去设置超时时间
     * @param timeOut  超时时间 单位秒为单位
     */
    public static void setTimeOut(int timeOut) {
        OkHttpClient.Builder okHttpBuilder = RetrofitUtils.getInstance().getOkHttpBuilder();
        // All four timeouts get the same value; callTimeout bounds the whole call, not just a
        // single phase.
        okHttpBuilder.connectTimeout(timeOut, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(timeOut, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(timeOut, TimeUnit.SECONDS);
        okHttpBuilder.callTimeout(timeOut, TimeUnit.SECONDS);
        // The singleton's builder itself is modified, so later builds from it keep these timeouts
        // until they are set again.
        RetrofitUtils.getInstance().setOkHttpClient(okHttpBuilder.build());
    }

    public static void setDefaultTimeOut() {
        setTimeOut(TIME_OUT);
    }


}
