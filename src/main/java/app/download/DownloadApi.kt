/*
 * Declares a streaming GET that fetches a file from a full URL.
 */
package app.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    @Streaming
    @GET
    fun fetchFile(@Url url: String): Call<ResponseBody>
}
