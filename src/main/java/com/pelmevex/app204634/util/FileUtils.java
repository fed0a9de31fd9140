/*
 * Downloads an image once into a cache file named by the MD5 of its URL and reports the local path
 * through ImageDownLoadListener. It also ensures the video folder exists and resolves a Uri to a
 * path through Uri2PathUtils. A download checks the cache first, then uses one lazily created
 * OkHttpClient and streams into a .tmp file that is renamed into place. Network results are posted
 * to the main thread, while a cache hit or an unparsable URL calls back synchronously on the
 * caller's thread.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.net.Uri;

import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.encrypt.MD5Utils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;
import com.pelmevex.app204634.common.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片下载、视频缓存目录、uri转路径
 */
public class FileUtils {

    /**
     * Created on the first download that misses the cache, then reused by all later ones.
     */
    private static OkHttpClient client;

    public interface ImageDownLoadListener {

        void onSuccess(String localPath);

        void onfali();
    }

    /**
     * 视频缓存目录(AppConfig.VIDEO_SAVE_PATH)，以"/"结尾，没有时先创建
     */
    public static String getVideoPath() {
        File dir = new File(AppConfig.VIDEO_SAVE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return AppConfig.VIDEO_SAVE_PATH;
    }

    public static String getPath(Context context, Uri uri) {
        return Uri2PathUtils.getRealPathFromURI(context, uri);
    }

    /**
     * 网络图片下载到AppConfig.IMAGE_SAVE_PATH，文件名是地址的MD5，下载过的直接返回；回调在主线程
     */
    public static void downLoadImageWithUrl(String url, final ImageDownLoadListener listener) {
        File dir = new File(AppConfig.IMAGE_SAVE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The suffix depends only on whether ".gif" appears anywhere in the lowercased URL.
        // Example: "a/B.GIF?x=1" gets .gif, while every other image, PNG included, gets .jpg.
        String suffix = url.toLowerCase().contains(".gif") ? ".gif" : ".jpg";
        final File file = new File(dir, MD5Utils.getCode(url) + suffix);
        // An empty file counts as not cached and is downloaded again.
        if (file.exists() && file.length() > 0) {
            listener.onSuccess(file.getAbsolutePath());
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onfali();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Writing to a .tmp neighbour and renaming only when complete means the cache file
                // never exists half-written; on an IOException the partial temp file is deleted.
                File temp = new File(file.getAbsolutePath() + ".tmp");
                try (Response r = response) {
                    // A non-2xx status counts as failure, and nothing is written.
                    if (!r.isSuccessful() || r.body() == null) {
                        postFailure(listener);
                        return;
                    }
                    try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    if (!temp.renameTo(file)) {
                        throw new IOException("rename failed");
                    }
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    temp.delete();
                    postFailure(listener);
                }
            }
        });
    }

    private static void postFailure(final ImageDownLoadListener listener) {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                listener.onfali();
            }
        });
    }
}
