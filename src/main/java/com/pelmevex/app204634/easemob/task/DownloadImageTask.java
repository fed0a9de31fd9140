/*
 * Fetches an image from a URL on the AsyncTask background thread and passes the result to a
 * DownloadFileCallback on the main thread. The callback gets beforeDownload first, then
 * afterDownload with the decoded Drawable, or with null when opening or reading the stream throws.
 */
package com.pelmevex.app204634.easemob.task;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.miterix.utilslibrary.ApplicationUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载一张网络图片，完成后在主线程回调图片（失败时为 null）
 */
public class DownloadImageTask extends AsyncTask<Void, Integer, Drawable> {

    public final String url;
    public final DownloadFileCallback callback;

    public DownloadImageTask(String url, DownloadFileCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.beforeDownload();
    }

    @Override
    protected Drawable doInBackground(Void... voids) {
        // The try-with-resources closes the stream on both success and failure, and any exception
        // is printed and turned into a null result instead of being thrown.
        try (InputStream inputStream = new URL(url).openStream()) {
            return new BitmapDrawable(ApplicationUtils.getApp().getResources(), BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.downloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        callback.afterDownload(drawable);
    }

    public interface DownloadFileCallback {
        void downloadProgress(int precent);

        void beforeDownload();

        void afterDownload(Drawable localUrl);
    }
}
