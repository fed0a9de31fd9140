// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UploadManager (qiniu-android-sdk is
// not served here, and its 8.x needs OkHttp 4): a real form upload over OkHttp 3. The file goes as
// a multipart POST with the token, the key and the extra fields to the upload host: the system
// property "qiniu.upload.host" when set, else upload.qiniup.com. Progress and the result are
// posted to the main thread; a local failure gives a negative status code.
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public final class UploadManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Configuration mConfig;
    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        mConfig = config;
        mClient = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        put(filePath == null ? null : new File(filePath), key, token, completionHandler, options);
    }

    public void put(final File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        Source source = null;
        // A missing path or a directory gives no source and so ends as InvalidArgument. A
        // zero-length file is still posted here, whereas the real SDK rejects an empty file with
        // its own error before sending.
        if (file != null && file.isFile()) {
            source = new Source(file.getName(), file.length()) {
                @Override
                InputStream open() throws IOException {
                    return new FileInputStream(file);
                }
            };
        }
        // Every file goes as one form POST, whatever its size. The real SDK switches to resumable
        // block upload above its put threshold, which is 4 MB by default.
        upload(source, key, token, completionHandler, options);
    }

    public void put(final Uri uri, final ContentResolver resolver, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        long length = -1;
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
            if (fd != null) {
                length = fd.getLength();
            }
        } catch (IOException | RuntimeException e) {
            length = -1;
        }
        Source source = new Source(uri.getLastPathSegment(), length) {
            @Override
            InputStream open() throws IOException {
                InputStream in = resolver.openInputStream(uri);
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                return in;
            }
        };
        upload(source, key, token, completionHandler, options);
    }

    private void upload(final Source source, final String key, final String token, final UpCompletionHandler completionHandler,
                        UploadOptions givenOptions) {
        final UploadOptions options = givenOptions != null ? givenOptions : new UploadOptions(null, null, false, null);
        if (source == null) {
            complete(completionHandler, key, new ResponseInfo(null, ResponseInfo.InvalidArgument, null, "no input data"));
            return;
        }
        if (token == null || token.isEmpty()) {
            complete(completionHandler, key, new ResponseInfo(null, ResponseInfo.InvalidToken, null, "invalid token"));
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                complete(completionHandler, key, send(source, key, token, options));
            }
        });
    }

    private ResponseInfo send(final Source source, final String key, String token, final UploadOptions options) {
        // The options' checkCrc flag is never read, so no crc32 field is added. When that flag is
        // true, the real SDK sends the file's CRC32 for the server to check.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        for (Map.Entry<String, String> param : options.params.entrySet()) {
            form.addFormDataPart(param.getKey(), param.getValue());
        }
        final MediaType type = MediaType.parse(options.mimeType);
        form.addFormDataPart("file", source.name != null ? source.name : "?", new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return source.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[8192];
                long written = 0;
                try (InputStream in = source.open()) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                            throw new CancelledException();
                        }
                        sink.write(buffer, 0, n);
                        written += n;
                        if (options.progressHandler != null && source.length > 0) {
                            progress(options.progressHandler, key, (double) written / source.length);
                        }
                    }
                }
            }
        });
        // The upload goes to one fixed host, tried once. The real SDK picks its upload hosts from
        // the bucket's zone and retries on backup hosts after a network failure.
        String host = System.getProperty("qiniu.upload.host", (mConfig.useHttps ? "https" : "http") + "://upload.qiniup.com");
        Request request = new Request.Builder().url(host).post(form.build()).build();
        try (Response response = mClient.newCall(request).execute()) {
            String reqId = response.header("X-Reqid");
            String body = response.body() != null ? response.body().string() : "";
            JSONObject json = null;
            try {
                json = new JSONObject(body);
            } catch (Exception e) {
                json = null;
            }
            String error = null;
            if (response.code() != 200) {
                error = json != null && json.has("error") ? json.optString("error") : body;
            } else if (json == null) {
                error = "response is not json";
            }
            return new ResponseInfo(json, response.code(), reqId, error);
        } catch (CancelledException e) {
            return new ResponseInfo(null, ResponseInfo.Cancelled, null, "cancelled by user");
        } catch (IOException e) {
            return new ResponseInfo(null, ResponseInfo.NetworkError, null, e.getMessage());
        }
    }

    private void progress(final UpProgressHandler handler, final String key, final double percent) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.progress(key, percent);
            }
        });
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, info.response);
            }
        });
    }

    private abstract static class Source {
        final String name;
        final long length;

        Source(String name, long length) {
            this.name = name;
            this.length = length;
        }

        abstract InputStream open() throws IOException;
    }

    private static final class CancelledException extends InterruptedIOException {
    }
}
