/*
 * Forwards POST requests to URLs and headers the caller chooses and returns the raw response text
 * with its status. One further call requests storage download paths.
 */
package com.pelmevex.app204634.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PrivateUrlsEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Describe: js代理请求接口
 */
public interface JsService {

    @POST()
    Flowable<Response<String>> proxyRequest(@Url String url, @HeaderMap Map<String,Object> map);

    /**
     * Sends the same proxy request with a body map, which the configured converter serializes.
     * Retrofit rejects a null header key or value.
     */
    @POST()
    Flowable<Response<String>> proxyRequest(@Url String url, @HeaderMap Map<String,Object> map, @Body Map<String,Object> body);


    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String,Object> map);

}
