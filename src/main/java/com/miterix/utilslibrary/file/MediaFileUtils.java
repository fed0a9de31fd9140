package com.miterix.utilslibrary.file;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * 类名称: MediaFileUtils
 * 功能备注:相册媒体文件查询和通知
 */
public class MediaFileUtils {

    private MediaFileUtils() {
    }

    /**
     * 目录下放.nomedia，相册不扫描该目录
     */
    public static void createNoMediaFile(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知相册有新文件
     */
    public static void notifyMediaAdd(Context context, String path) {
        File file = new File(path);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * 最新的一张图片，没有时path为空
     */
    public static LocalImage getFirstLocalPhoto(Context context) {
        LocalImage image = new LocalImage();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                image.path = cursor.getString(0);
                image.time = cursor.getLong(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 最新的一个视频，没有时path为空
     */
    public static LocalVideo getFirstLocalVideo(Context context) {
        LocalVideo video = new LocalVideo();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                video.path = cursor.getString(0);
                video.time = cursor.getLong(1);
                video.videoId = cursor.getLong(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return video;
    }

    public static class LocalImage {
        String path = "";
        long time;

        public String getPath() {
            return path;
        }

        public long getTime() {
            return time;
        }
    }

    public static class LocalVideo {
        String path = "";
        long time;
        long videoId;

        public String getPath() {
            return path;
        }

        public long getTime() {
            return time;
        }

        public long getVideoId() {
            return videoId;
        }
    }
}
