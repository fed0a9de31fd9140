/*
 * Logs each IM request and response without changing either. The request body is copied into a
 * buffer, URL-decoded and pretty-printed, and then the call proceeds. The response body is then
 * buffered in full, and a clone of that buffer is read for the log, so the original stream stays
 * unread for the caller. Both parts go into a single log entry tagged im_log.
 */
package com.quadalio.qfim.http

import com.alibaba.fastjson.util.IOUtils
import com.cyrofen.base.retrofit.LogJsonUtil
import com.miterix.utilslibrary.LogUtils

import java.net.URLDecoder
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class ImInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return addLog(chain, request)
    }

    private fun addLog(chain: Interceptor.Chain, request: Request): Response {
        val requestBody = request.body()
        // Null when the request has no body, and also null when URL decoding throws; formatJson
        // then receives null.
        val body = requestBody?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            var charset = IOUtils.UTF8
            val contentType = requestBody.contentType()
            contentType?.let {
                charset = contentType.charset(IOUtils.UTF8)
            }
            val resultString = buffer.readString(charset)
            try {
                // Form bodies such as ImService's are percent-encoded, so decoding turns
                // username=a%40b into the readable username=a@b.
                URLDecoder.decode(resultString)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // A response with no body throws a NullPointerException here.
        val responseBody = response.body()!!

        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()

        var charset = IOUtils.UTF8
        val contentType = responseBody.contentType()
        contentType?.let {
            try {
                // When the charset lookup throws, charset keeps its UTF-8 default.
                charset = contentType.charset(IOUtils.UTF8)
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }

        // Reading a clone leaves the buffered bytes in place, so the caller downstream still
        // receives the full body.
        val returnValue = buffer.clone().readString(charset)
        val json = LogJsonUtil.formatJson(body)
        var msg = """
            发送请求: method：${request.method()}
            url：${request.url()}
            请求头：${request.headers()}
            请求参数: $json
            """
        msg = msg.trimIndent()
        val responseStr = LogJsonUtil.formatJson(returnValue)
        var rs = "收到响应: code:" + response.code() + "\n" +
                "请求url：" + response.request().url() + "\n" +
                "Response: " + responseStr
        rs = "-----------response-----------\n" + rs.trimIndent()
        LogUtils.e("im_log", "retrofit======log$msg\n\n$rs")
        return response
    }
}
