/*
 * Keeps one process-wide instance that turns a RetrofitBuilder into an OkHttpClient and a
 * Retrofit, then creates service proxies from that Retrofit. initialize must run before any create
 * method or getter, because those read the fields it fills. setOkHttpClient can later swap the
 * client, and it rebuilds Retrofit from the stored config. Every create variant ends in the same
 * retrofit.create call, with the RxJava2 call adapter always installed. An inner interceptor lets
 * a single service method override the connect, read and write timeouts.
 */
package com.miterix.retrofitutils;

import com.pelmevex.app204634.base.retrofit.DynamicTimeOut;
import com.cyrofen.base.retrofit.converter.FastJsonConverterFactory;

import java.io.IOException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the one Retrofit of the app. Services are created from it; Call and RxJava return types
 * both work, so every create method gives the same kind of service.
 */
public class RetrofitUtils {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile RetrofitUtils instance;

    private RetrofitBuilder config;
    private OkHttpClient.Builder okHttpBuilder;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public static RetrofitUtils getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again replaces the client, the builder and the Retrofit instance. Services
     * created earlier keep the Retrofit they were made from.
     */
    public void initialize(RetrofitBuilder config) {
        this.config = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .callTimeout(config.callTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(config.isRetry)
                .followRedirects(config.followRedirects);
        if (config.protocols != null) {
            builder.protocols(config.protocols);
        }
        // Application interceptors run in the order they are added: the configured ones first,
        // then the timeout override, then the log interceptor. The log interceptor therefore sees
        // the request as the earlier ones left it.
        for (Interceptor interceptor : config.interceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new DynamicTimeOutInterceptor());
        if (config.debug && config.logInterceptor != null) {
            builder.addInterceptor(config.logInterceptor);
        }
        if (config.eventListenerFactory != null) {
            builder.eventListenerFactory(config.eventListenerFactory);
        }
        if (config.sslSocketFactory != null) {
            // OkHttp takes a trust manager together with a custom socket factory; the platform's
            // default one is used here.
            builder.sslSocketFactory(config.sslSocketFactory, platformTrustManager());
        }
        // Kept so callers can change it, build a new client and pass that to setOkHttpClient.
        // Changing the builder alone affects no client already built.
        okHttpBuilder = builder;
        setOkHttpClient(builder.build());
    }

    public void init(RetrofitBuilder config) {
        initialize(config);
    }

    public void setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        // Reads config, so it throws a NullPointerException if called before initialize.
        retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addConverterFactory(config.converterFactory != null ? config.converterFactory : FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void setClient(OkHttpClient client) {
        setOkHttpClient(client);
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return okHttpBuilder;
    }

    public OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T creatBaseApi(Class<T> service) {
        // Each call returns a new proxy bound to the Retrofit held at that moment.
        return retrofit.create(service);
    }

    public <T> T creatBaseApiWithRxAdapter(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T create(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T createApi(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T createService(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T createRx(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T createRxApi(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T createRxService(Class<T> service) {
        return creatBaseApi(service);
    }

    public <T> T createRawApi(Class<T> service) {
        return creatBaseApi(service);
    }

    /**
     * Initializing with a null KeyStore makes the factory use the system's default certificates.
     * The first X509TrustManager found is returned, and any failure ends in IllegalStateException.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    /**
     * A service method annotated with DynamicTimeOut gets that many seconds for connect, read and
     * write instead of the client's timeouts.
     */
    private static class DynamicTimeOutInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Retrofit tags each request it builds with an Invocation. Requests made directly on
            // the OkHttpClient have no tag and pass through unchanged.
            Invocation invocation = chain.request().tag(Invocation.class);
            DynamicTimeOut timeOut = invocation == null ? null : invocation.method().getAnnotation(DynamicTimeOut.class);
            if (timeOut == null) {
                return chain.proceed(chain.request());
            }
            // For example, timeout() of 60 gives the rest of the chain 60 s each for connect, read
            // and write. The configured callTimeout still bounds the whole call.
            return chain.withConnectTimeout(timeOut.timeout(), TimeUnit.SECONDS)
                    .withReadTimeout(timeOut.timeout(), TimeUnit.SECONDS)
                    .withWriteTimeout(timeOut.timeout(), TimeUnit.SECONDS)
                    .proceed(chain.request());
        }
    }
}
