/*
 * Declares the Retrofit call that posts the username, password, access key and scene as a form to
 * user_access and parses the reply as a TokenEntity.
 */
package com.quadalio.qfim.http

import com.quadalio.qfim.entity.TokenEntity

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ImService {
    //获取token
    @FormUrlEncoded
    @POST("user_access")
    fun getToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("access_key") access_key: String,
        @Field("scene") scene: String
    ): Call<TokenEntity>
}
