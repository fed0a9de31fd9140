/*
 * Saves an image fetched through OkHttp into the StoragePath.SCOPE_IMG cache and reports each
 * stage through abstract hooks that a subclass implements. OkHttp calls onResponse on a background
 * thread. It posts a start event, copies the body into a file named from the request URL, then
 * posts success with the path or failure with a message. A failed copy or close deletes that file.
 * Each posted hook goes to whatever activity is on top at that moment and is dropped when there is
 * none.
 */
package com.pelmevex.app204634.base.ImageDownLoader;

import android.app.Activity;

import com.miterix.StoragePath;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class PicDownloadCallback implements Callback, PicDownloader.ProgressListener {

    /**
     * Maps a URL to its cache file: the code MD5Utils.getCode gives for the URL, under
     * StoragePath.SCOPE_IMG, with a .gif or .png suffix. The same URL always yields the same path,
     * which is how the catch and finally blocks find the file to delete.
     */
    public static String getDownLoadPictureCacheFilePath(String url) {
        // The test matches anywhere in the URL, including a query string, and only in these two
        // casings; for example a URL ending in .Gif gets .png.
        if (url.contains(".gif") || url.contains(".GIF")) {
            return StoragePath.SCOPE_IMG + MD5Utils.getCode(url) + ".gif";
        }
        return StoragePath.SCOPE_IMG + MD5Utils.getCode(url) + ".png";
    }

    protected abstract void onStartDownload(Call c);//开始下载

    protected abstract void onCancel();

    protected abstract void onDownloadProgress(long currentDownload, long total, boolean done);

    protected abstract void onDownloadSuccess(String path);

    protected abstract void onDownloadFailure(String errMsg);

    /**
     * OkHttp reports a failed call here. Unlike the other paths, this hook runs directly on the
     * calling thread instead of being posted to the UI thread, and the message can be null.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        onDownloadFailure(e.getMessage());
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;

        try {
            if (ApplicationUtils.getTopActivity() != null) {
                ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onStartDownload(call);
                    }
                });
            }
            // A status outside 2xx is reported as, for example, "HTTP 404". The response is closed
            // here because no stream was taken from it, and the finally block then finds both
            // streams null.
            if (!response.isSuccessful()) {
                final String errMsg = "HTTP " + response.code();
                response.close();
                if (ApplicationUtils.getTopActivity() != null) {
                    ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(errMsg);
                        }
                    });
                }
                return;
            }
            is = response.body().byteStream();
            final String filePath = getDownLoadPictureCacheFilePath(call.request().url().url().toString());
            File dir = new File(StoragePath.SCOPE_IMG);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so a repeat download of the same URL
            // overwrites the earlier copy.
            fos = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            if (ApplicationUtils.getTopActivity() != null) {
                ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadSuccess(file.getPath());
                    }
                });
            }

        } catch (final IOException e) {
            // Removes the partly written file so that a truncated image is not left at this path.
            new File(PicDownloadCallback.getDownLoadPictureCacheFilePath(call.request().url().url().toString())).delete();
            if (ApplicationUtils.getTopActivity() != null) {
                ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadFailure(e.getMessage());
                    }
                });
            }

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (final IOException e) {
                    new File(PicDownloadCallback.getDownLoadPictureCacheFilePath(call.request().url().url().toString())).delete();
                    if (ApplicationUtils.getTopActivity() != null) {
                        ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onDownloadFailure(e.getMessage());
                            }
                        });
                    }
                }

            }
            // A close error deletes the cached file and posts a failure, also when the copy had
            // already completed and success was posted.
            if (fos != null) {
                try {
                    fos.close();
                } catch (final IOException e) {
                    new File(PicDownloadCallback.getDownLoadPictureCacheFilePath(call.request().url().url().toString())).delete();
                    if (ApplicationUtils.getTopActivity() != null) {
                        ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("trycatch2222222"+e.getMessage());
                                onDownloadFailure(e.getMessage());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void update(final long bytesRead, final long contentLength, final boolean done) {
        // Like the other callbacks this is skipped when there is no top activity, and otherwise
        // posts to whichever activity is on top.
        final Activity top = ApplicationUtils.getTopActivity();
        if (top == null) {
            return;
        }
        top.runOnUiThread(new Runnable() {
            public void run() {
                onDownloadProgress(bytesRead, contentLength, done);
            }
        });
    }
}
