/*
 * Starts an asynchronous OkHttp GET and reports progress while the response body is read.
 * loadVideo builds a client whose network interceptor swaps each response body for a
 * ProgressResponseBody, which wraps the body's source in a counting ForwardingSource. The same
 * callback object goes to enqueue for the response and to the wrapper as its ProgressListener, so
 * DownloadCallback serves both roles. Progress arrives only as the body is actually read.
 */
package com.pelmevex.app204634.base.VideoDownload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Downloads a video and reports the bytes read to the callback while the body streams in.
 */
public class VideoDownloader {

    private static volatile VideoDownloader instance;

    /**
     * Double-checked locking on the volatile field creates the single instance once, even when
     * several threads call this first.
     */
    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }

    public void loadVideo(String url, final DownloadCallback callback) {
        // A client is built per download because its interceptor closes over this call's callback.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), callback))
                                .build();
                    }
                })
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                // The buffered wrapper is created once and reused, so every read goes through one
                // running byte count.
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // At end of stream read returns -1, which adds nothing and sets done. For
                    // example, reads of 8192, 8192 and 100 bytes followed by -1 report 8192,
                    // 16384, 16484 and then 16484 with done true. contentLength is -1 when the
                    // server sent no length.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
