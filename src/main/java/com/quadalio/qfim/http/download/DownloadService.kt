/*
 * Streams a GET of any absolute URL so that large bodies are not held in memory.
 */
package com.quadalio.qfim.http.download

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @GET
    @Streaming
    fun download(@Url url: String): Call<ResponseBody>
}
