/*
 * Downloads a URL to a file path and reports to a DownloadListener on the main thread. download
 * enqueues a streaming request, and Retrofit runs the callback on a single background thread.
 * There, writeResponseToDisk and writeFileFromIS copy the body to disk in 8192-byte chunks. Every
 * listener call is posted through uiHandler, so the listener never runs on the I/O thread.
 */
package com.quadalio.qfim.http.download

import android.os.Handler
import android.os.Looper

import com.miterix.utilslibrary.LogUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executors

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object DownLoadUtils {
    val uiHandler = Handler(Looper.getMainLooper())
    private const val sBufferSize = 8192
    var retrofit = Retrofit.Builder().baseUrl("https://baidu.com")
        .callbackExecutor(Executors.newSingleThreadExecutor())
        .client(OkHttpClient())
        .build()

    fun download(url: String, path: String, listener: DownloadListener) {
        val downloadService = retrofit.create(DownloadService::class.java)
        downloadService.download(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.body() != null) {
                    // The whole file copy runs synchronously on the callback executor thread.
                    writeResponseToDisk(path, response, listener)
                } else {
                    uiHandler.post { listener.onFailure("body is null") }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                uiHandler.post { listener.onFailure(t.cause.toString()) }
            }
        })
    }

    fun writeResponseToDisk(
        path: String,
        response: Response<ResponseBody>,
        downloadListener: DownloadListener
    ) {
        uiHandler.post { downloadListener.onStart() }

        val file = File(path)
        val inputStream = response.body()!!.byteStream()
        writeFileFromIS(
            file,
            inputStream,
            response.body()!!.contentLength(),
            downloadListener
        )
    }

    private fun writeFileFromIS(
        file: File,
        inputStream: InputStream,
        length: Long,
        downloadListener: DownloadListener
    ) {
        // Missing parent directories are created first so that createNewFile has somewhere to
        // create the file.
        if (!file.exists()) {
            if (!file.parentFile.exists())
                file.parentFile.mkdirs()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                uiHandler.post { downloadListener.onFailure("createNewFile IOException") }
            }

        }
        var os: OutputStream? = null
        var currentLength = 0L
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(sBufferSize)
            var len: Int
            while (true) {
                len = inputStream.read(data, 0, sBufferSize)
                if (len == -1) {
                    break
                }
                LogUtils.d("length->$len")
                os.write(data, 0, len)
                currentLength += len
                // Progress is a percentage of contentLength: for example, 4096 of 16384 bytes
                // gives 4096*100/16384 = 25. It is skipped when the length is unknown (-1).
                if (length > 0) {
                    uiHandler.post {
                        val progress = (currentLength * 100 / length).toInt()
                        downloadListener.onProgress(progress)
                    }
                }
            }
            // 未知进度
            if (length < 0) {
                // With an unknown length, no progress is reported during the copy, so 100 is sent
                // once after the last chunk.
                uiHandler.post { downloadListener.onProgress(100) }
            }
            // Posted only when the loop reaches end of stream without an IOException.
            uiHandler.post { downloadListener.onSuccess(file.absolutePath) }
        } catch (e: IOException) {
            e.printStackTrace()
            // Any read or write IOException ends the copy and reports a generic failure instead of
            // success.
            uiHandler.post { downloadListener.onFailure("IOException") }
        } finally {
            // Both streams are closed whatever the outcome; close errors are only printed, so they
            // don't change the result already posted.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
