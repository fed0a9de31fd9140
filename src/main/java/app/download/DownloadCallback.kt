/*
 * Routes a finished download request either to saving the body or to failure.
 */
package app.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadCallback(private val path: String, private val listener: DownloadListener) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Failure is posted to the main looper, and the reported text is the throwable's cause
        // rendered as a string.
        DownloadManager.mainHandler.post {
            listener.onFailure(t.cause.toString())
        }

    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.let{
            DownloadManager.saveResponse(path, response, listener)
        } ?:listener.onFailure("body is null")

    }
}
