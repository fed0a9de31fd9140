/*
 * Holds the one OkHttp client and Retrofit instance for the IM service; every request goes through
 * ImInterceptor and is limited to HTTP/1.1.
 */
package com.quadalio.qfim.http

import com.cyrofen.base.retrofit.converter.FastJsonConverterFactory

import okhttp3.OkHttpClient
import okhttp3.Protocol

import retrofit2.Retrofit

object ImHttp {
    var mHttpClient = OkHttpClient.Builder().addInterceptor(ImInterceptor()).protocols(
        listOf(Protocol.HTTP_1_1)
    ).build()
    var retrofit = Retrofit.Builder()
        .baseUrl("https://im.cyrofen.com/")
        .addConverterFactory(FastJsonConverterFactory.create())
        .client(mHttpClient)
        .build()
}
