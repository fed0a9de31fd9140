/*
 * Watches the shared image store and reports new screenshots. start registers a content observer,
 * and every change runs checkLatest, which reads the newest image and filters it by name, age and
 * last reported path before calling the callback. start ignores repeat calls while an observer
 * exists, and stop undoes it. stop does not clear the callback.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听系统截图：相册里新加入的图片路径带 screenshot 字样，且是刚刚加入的，就回调它的路径
 */
public class ScreenshotHelper {

    /**
     * This limit is in seconds and is compared with DATE_ADDED, which the media store keeps in
     * seconds since the epoch.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private static volatile ScreenshotHelper instance;

    private final Context context;
    private ScreenshotCallback callback;
    private ContentObserver observer;
    private String lastPath;

    public interface ScreenshotCallback {
        void onScreenshot(String path);
    }

    private ScreenshotHelper(Context context) {
        // Storing the application context keeps the process-wide singleton from holding an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenshotHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenshotHelper.class) {
                if (instance == null) {
                    instance = new ScreenshotHelper(context);
                }
            }
        }
        return instance;
    }

    public void setCallback(ScreenshotCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (observer != null) {
            return;
        }
        // The handler is on the main looper, so onChange and the query in checkLatest run on the
        // main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        // Passing true also delivers changes for URIs below the images URI, such as single new
        // items.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stop() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkLatest() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // The indices follow the projection order: 0 is DATA and 1 is DATE_ADDED.
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // lastPath keeps one screenshot from being reported twice when the store fires several
            // changes for it; the name match ignores case.
            if (path == null || path.equals(lastPath) || !path.toLowerCase().contains("screenshot")) {
                return;
            }
            // Example: at 1000 s, an image added at 995 s is 5 s old and passes; one added at 985
            // s is 15 s old and is skipped.
            if (System.currentTimeMillis() / 1000 - added > MAX_AGE_SECONDS) {
                return;
            }
            lastPath = path;
            if (callback != null) {
                callback.onScreenshot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
