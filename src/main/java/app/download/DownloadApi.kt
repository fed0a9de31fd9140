package app.download

import http.Headers
import http.HttpGet
import http.Url
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Retrofit service that fetches an arbitrary absolute URL.
 */
interface DownloadApi {

    @Headers
    @HttpGet
    fun fetchFile(@Url url: String): Call<ResponseBody>
}
