/*
 * Saves a video fetched through OkHttp as an .mp4 under FileUtils.getVideoPath(), named from the
 * request URL. It reports start, success and failure to abstract hooks posted to the top
 * activity's UI thread, and drops them when there is none. A file already at that path is treated
 * as a finished download. Progress from VideoDownloader.ProgressListener reaches
 * onDownloadProgress directly on the calling thread.
 */
package com.pelmevex.app204634.base.VideoDownload;

import com.pelmevex.app204634.util.FileUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class DownloadCallback implements Callback, VideoDownloader.ProgressListener {


    protected abstract void onStartDownload(Call c);//开始下载

    protected abstract void onCancel();

    protected abstract void onDownloadProgress(long currentDownload, long total, boolean done);

    protected abstract void onDownloadSuccess(String path);

    protected abstract void onDownloadFailure(String errMsg);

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
            is = response.body().byteStream();
            // Uses the same derivation the catch and finally blocks use for deletion: the code
            // MD5Utils.getCode gives for the URL, plus .mp4. The directory is not created here.
            final String filePath = FileUtils.getVideoPath() + MD5Utils.getCode(call.request().url().url().toString()) + ".mp4";
            File file = new File(filePath);
            // An already cached video is reported as downloaded without rewriting it
            if (!file.exists()) {
                // The status is checked only for a new file, so a cached video is reported as
                // success even when the response failed. The thrown IOException lands in the catch
                // below, whose delete finds no file because none was created yet.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected response code " + response.code());
                }
                fos = new FileOutputStream(file);
                // Copies in 2048-byte chunks. An error mid-copy goes to the catch, which deletes
                // the partial file.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }
            if (ApplicationUtils.getTopActivity() != null) {
                ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadSuccess(file.getPath());
                    }
                });
            }

        } catch (final IOException e) {
            new File(FileUtils.getVideoPath() + MD5Utils.getCode(call.request().url().url().toString()) + ".mp4").delete();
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
                    new File(FileUtils.getVideoPath() + MD5Utils.getCode(call.request().url().url().toString()) + ".mp4").delete();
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
            // As in the image callback, a close error deletes the video and posts a failure after
            // any success already posted.
            if (fos != null) {
                try {
                    fos.close();
                } catch (final IOException e) {
                    new File(FileUtils.getVideoPath() + MD5Utils.getCode(call.request().url().url().toString()) + ".mp4").delete();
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
        }
    }

    @Override
    public void update(final long bytesRead, final long contentLength, final boolean done) {
        onDownloadProgress(bytesRead, contentLength, done);
    }
}
