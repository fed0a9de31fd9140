/*
 * Downloads files through Retrofit and streams each response body to disk, reporting to a
 * listener. download enqueues the request with a DownloadCallback, which hands the response to
 * saveResponse, and saveResponse passes the body's byte stream and content length to writeStream.
 * writeStream copies in BUFFER_SIZE chunks and posts every listener notification through
 * mainHandler, so listeners run on the main looper.
 */
package app.download

import android.os.Handler
import android.os.Looper
import com.miterix.utilslibrary.LogUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import com.miterix.retrofitutils.RetrofitUtils
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

object DownloadManager {

    val mainHandler = Handler(Looper.getMainLooper())

    var retrofit: Retrofit = RetrofitUtils.getInstance().getRetrofit()

    private fun notifyStart(downloadListener: DownloadListener) {
        downloadListener.onStart()
    }

    private fun notifyCreateFileFailed(downloadListener: DownloadListener) {
        downloadListener.onFailure("createNewFile IOException")
    }

    private fun notifyProgress(downloadListener: DownloadListener, currentLength: Ref.LongRef, totalLength: Long) {
        // Multiplying first keeps precision: 4096 of 16384 bytes gives 25. currentLength is read
        // when the posted runnable runs, so it may already include later chunks.
        downloadListener.onProgress((100 * currentLength.element / totalLength).toInt())
    }

    private fun notifyFullProgress(downloadListener: DownloadListener) {
        downloadListener.onProgress(100)
    }

    private fun notifySuccess(downloadListener: DownloadListener, file: File) {
        downloadListener.onSuccess(file.absolutePath)
    }

    private fun notifyFailure(downloadListener: DownloadListener) {
        downloadListener.onFailure("IOException")
    }

    fun download(url: String, path: String, listener: DownloadListener) {
        // A new DownloadApi proxy is created on each call, and the whole target URL comes from the
        // argument through @Url.
        retrofit.create(DownloadApi::class.java).fetchFile(url).enqueue(DownloadCallback(path, listener))
    }

    /**
     * 将输入流写入文件
     */
    private fun writeStream(file: File, inputStream: InputStream, totalLength: Long, downloadListener: DownloadListener) {
        // 开始下载
        mainHandler.post {
            notifyStart(downloadListener)
        }
        try {
            // A missing file gets its parent directories and an empty file first; a creation
            // failure is only reported, and writing still proceeds.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    mainHandler.post {
                        // 创建文件失败
                        notifyCreateFileFailed(downloadListener)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var os: OutputStream? = null
        val currentLength = Ref.LongRef()
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(BUFFER_SIZE)
            var len = 0
            // read returns -1 at end of stream, and len holds each chunk's byte count, at most
            // BUFFER_SIZE.
            while (inputStream.read(data, 0, BUFFER_SIZE).also { len = it } != -1) {
                LogUtils.log("length->$len")
                os.write(data, 0, len)
                currentLength.element += len
                //notify progress
                if (totalLength > 0) {
                    mainHandler.post {
                        notifyProgress(downloadListener, currentLength, totalLength)
                    }
                }
            }

            // With an unknown length no percentages were sent, so a single 100 is posted, while a
            // zero length gets neither.
            if (totalLength < 0) {
                mainHandler.post {
                    notifyFullProgress(downloadListener)
                }
            }
            mainHandler.post {
                //下载完成回调
                notifySuccess(downloadListener, file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            mainHandler.post {
                //下载失败回调
                notifyFailure(downloadListener)
            }
        } finally {
            // Each stream closes in its own try, so one failing close does not skip the other.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 保存文件的实现
     */
    fun saveResponse(saveFilePath: String, response: Response<ResponseBody>, downloadListener: DownloadListener) {
        val file = File(saveFilePath)
        val inputStream = response.body()!!.byteStream()
        writeStream(file, inputStream, response.body()!!.contentLength(), downloadListener)
    }

    const val BUFFER_SIZE = 8192
}
