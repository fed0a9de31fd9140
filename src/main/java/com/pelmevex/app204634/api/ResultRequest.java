/*
 * Sends requests on the shared OkHttp client against the Retrofit base URL and reports the outcome
 * to a ResultCallback. send calls onBefore at once and parses the reply with fastjson on OkHttp's
 * worker thread, into the type read from the callback's class. It then posts the remaining
 * callbacks to the main thread: onResponse, onSuccess and onAfter on success, or onError and then
 * onAfter on failure.
 */
package com.pelmevex.app204634.api;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.MainThreadPoster;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * ResultCallback式的GET/POST请求：整段返回按回调声明的泛型解析，onBefore在发起前、其余回调在主线程
 */
public class ResultRequest {

    public static <T> void get(String path, Map<String, String> params, final ResultCallback<T> callback) {
        send(new Request.Builder().url(buildUrl(path, params)).get().build(), callback);
    }

    /**
     * 参数同样放在查询串里，请求体为空
     */
    public static <T> void post(String path, Map<String, String> params, final ResultCallback<T> callback) {
        // OkHttp requires a body for POST, so an empty one is sent while the keys stay in the URL.
        send(new Request.Builder().url(buildUrl(path, params)).post(RequestBody.create(null, new byte[0])).build(), callback);
    }

    /**
     * 参数以表单提交
     */
    public static <T> void postForm(String path, Map<String, String> params, final ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        // The URL gets an empty map so that no key appears twice; everything travels in the form
        // body.
        send(new Request.Builder().url(buildUrl(path, new HashMap<String, String>())).post(form.build()).build(), callback);
    }

    private static HttpUrl buildUrl(String path, Map<String, String> params) {
        // newBuilder(path) resolves path as a relative reference against the base URL, so it
        // replaces whatever follows the base's last slash.
        HttpUrl.Builder url = RetrofitUtils.getInstance().getRetrofit().baseUrl().newBuilder(path);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return url.build();
    }

    private static <T> void send(final Request request, final ResultCallback<T> callback) {
        callback.onBefore(request);
        RetrofitUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network failures carry code -1, which no HTTP status uses.
                deliverError(request, e, -1, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply becomes an IOException with the status message and the
                        // real status code.
                        deliverError(request, new IOException(response.message()), response.code(), callback);
                        return;
                    }
                    final T result = JSON.parseObject(response.body().string(), resultType(callback));
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                            callback.onSuccess(result);
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    // A parse error or a missing body is reported with the HTTP code, which at
                    // this point is a success code.
                    deliverError(request, e, response.code(), callback);
                } finally {
                    // Closing in finally frees the connection on every path, including the early
                    // return above.
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(final Request request, final Exception e, final int code, final ResultCallback<T> callback) {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e, code);
                callback.onAfter();
            }
        });
    }

    private static Type resultType(ResultCallback<?> callback) {
        // 回调没写泛型时按普通JSON对象解析
        Type type = callback.getClass().getGenericSuperclass();
        // Only the direct superclass is read: a class extending X<Foo> gives Foo, while a class
        // extending that class again sees no type argument and falls back.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
