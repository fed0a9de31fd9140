/*
 * @Url lets each full address override the Retrofit base URL, and Void means Retrofit skips
 * converting the body.
 */
package com.pelmevex.app204634.apiservice;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Click reports of the news feed: each item carries its own report addresses, requested as they
 * are; the answer is not read.
 */
public interface ClickApi {

    @GET
    Call<Void> report(@Url String url);
}
