package com.miterix.utilslibrary.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import com.miterix.StoragePath;
import com.miterix.utilslibrary.MainThreadPoster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 类名称: VideoUtils
 * 功能备注:读取视频信息、计算转码参数、保存到相册
 */
public class VideoUtils {

    /**
     * 发布视频的目标码率上限
     */
    public static final int MAX_PUBLISH_BITRATE = 2000 * 1000;

    /**
     * 发布视频的长边上限
     */
    public static final int MAX_PUBLISH_SIZE = 960;

    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "rmvb", "m4v", "mpeg", "mpg", "ts", "webm"};

    public enum ScaleType {
        CENTER_CROP, FIT_CENTER
    }

    public interface SaveVideoListener {
        void onSuccess();

        void onFail();
    }

    private VideoUtils() {
    }

    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        int dot = lower.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String extension = lower.substring(dot + 1);
        for (String videoExtension : VIDEO_EXTENSIONS) {
            if (videoExtension.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 时长，毫秒；读不到为0
     */
    public static int getDuration(String path) {
        return (int) getVideoDuration(path);
    }

    public static long getVideoDuration(String path) {
        String duration = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return 画面宽高，已按旋转角度交换
     */
    public static Pair<Integer, Integer> getVideoSize(String path) {
        int width = parseInt(extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = parseInt(extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int rotation = parseInt(extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        if (rotation == 90 || rotation == 270) {
            return new Pair<>(height, width);
        }
        return new Pair<>(width, height);
    }

    public static Pair<Integer, Integer> getVideoWidthHeight(String path) {
        return getVideoSize(path);
    }

    /**
     * 码率或尺寸超过发布上限时需要压缩
     */
    public static boolean isVideoNeedCompress(String path) {
        int bitrate = parseInt(extract(path, MediaMetadataRetriever.METADATA_KEY_BITRATE));
        Pair<Integer, Integer> size = getVideoSize(path);
        return bitrate > MAX_PUBLISH_BITRATE || Math.max(size.first, size.second) > MAX_PUBLISH_SIZE;
    }

    /**
     * 长边不超过maxSize，保持宽高比，宽高取偶数
     */
    public static Pair<Integer, Integer> getTargetPublishVideoSize(int width, int height, int maxSize) {
        if (width <= 0 || height <= 0) {
            return new Pair<>(width, height);
        }
        int longSide = Math.max(width, height);
        if (longSide <= maxSize) {
            return new Pair<>(width - width % 2, height - height % 2);
        }
        float scale = (float) maxSize / longSide;
        int targetWidth = Math.round(width * scale);
        int targetHeight = Math.round(height * scale);
        return new Pair<>(targetWidth - targetWidth % 2, targetHeight - targetHeight % 2);
    }

    public static int getTargetBitrate(int srcBitrate) {
        if (srcBitrate <= 0) {
            return MAX_PUBLISH_BITRATE;
        }
        return Math.min(srcBitrate, MAX_PUBLISH_BITRATE);
    }

    /**
     * 视频与容器宽高比相差在20%以内时铺满裁剪，否则完整显示
     */
    public static ScaleType getScaleType(Pair<Integer, Integer> viewSize, Pair<Integer, Integer> videoSize) {
        if (viewSize.first <= 0 || viewSize.second <= 0 || videoSize.first <= 0 || videoSize.second <= 0) {
            return ScaleType.FIT_CENTER;
        }
        float viewRatio = (float) viewSize.second / viewSize.first;
        float videoRatio = (float) videoSize.second / videoSize.first;
        float diff = videoRatio / viewRatio;
        if (diff >= 0.8f && diff <= 1.25f) {
            return ScaleType.CENTER_CROP;
        }
        return ScaleType.FIT_CENTER;
    }

    /**
     * 第一帧
     */
    public static Bitmap getCover(String path) {
        return getVideoThumbnail(path);
    }

    public static Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap getVideoThumbnail(ContentResolver contentResolver, long videoId) {
        return MediaStore.Video.Thumbnails.getThumbnail(contentResolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    /**
     * 在子线程复制到系统相册，结果回调在主线程
     */
    public static void saveLocalPathToAlbum(final Context context, final String path, final SaveVideoListener listener) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = copyToAlbum(appContext, path);
                MainThreadPoster.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean copyToAlbum(Context context, String path) {
        File source = new File(path);
        if (!source.exists()) {
            return false;
        }
        String fileName = System.currentTimeMillis() + "_" + source.getName();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, StoragePath.PublicVideoPath != null ? StoragePath.PublicVideoPath : Environment.DIRECTORY_DCIM);
                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (InputStream in = new FileInputStream(source); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                String dir = StoragePath.PublicOldVideoPath != null ? StoragePath.PublicOldVideoPath
                        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator;
                File target = new File(dir, fileName);
                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    return false;
                }
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        out.flush();
    }

    private static String extract(String path, int key) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
