package com.miterix.utilslibrary.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.miterix.utilslibrary.ApplicationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 类名称: BitmapUtils
 * 功能备注:Bitmap解码、旋转、缩放和写文件
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 按EXIF方向旋转，再缩放到不超过width*height
     */
    public static Bitmap executeMatrix(String path, Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        int degree = readPictureDegree(path);
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        boolean swap = degree == 90 || degree == 270;
        float bitmapWidth = swap ? bitmap.getHeight() : bitmap.getWidth();
        float bitmapHeight = swap ? bitmap.getWidth() : bitmap.getHeight();
        float scale = Math.min(width / bitmapWidth, height / bitmapHeight);
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 按比例缩放左上角起width*height的区域
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 居中裁成屏幕宽高比
     */
    public static Bitmap createFullWindowBitmap(int screenWidth, int screenHeight, Bitmap bitmap) {
        if (bitmap == null || screenWidth <= 0 || screenHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float screenRatio = (float) screenHeight / screenWidth;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        if ((float) longSide / shortSide <= screenRatio) {
            return bitmap;
        }
        int targetLong = Math.round(shortSide * screenRatio);
        if (height >= width) {
            return Bitmap.createBitmap(bitmap, 0, (height - targetLong) / 2, width, targetLong);
        }
        return Bitmap.createBitmap(bitmap, (width - targetLong) / 2, 0, targetLong, height);
    }

    /**
     * 采样解码，宽高不小于reqWidth*reqHeight的最小采样
     */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapThumbFromSDCard(Context context, String path, int width, int height) {
        return decodeBitmap(path, width, height);
    }

    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 压缩到缓存目录，返回新路径；失败返回原路径
     */
    public static String compressImage(String path) {
        Bitmap bitmap = decodeBitmap(path, 1080, 1920);
        if (bitmap == null) {
            return path;
        }
        bitmap = rotateBitmap(bitmap, readPictureDegree(path));
        File out = new File(ApplicationUtils.getApp().getCacheDir(), System.currentTimeMillis() + ".jpg");
        String result = writeBitmapToFile(bitmap, out, 80, true);
        return result.isEmpty() ? path : result;
    }

    /**
     * 写成JPEG(扩展名png时为PNG)，返回文件路径，失败返回空串
     *
     * @param recycle 写完后回收bitmap
     */
    public static String writeBitmapToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return "";
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public static String saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        return writeBitmapToFile(bitmap, file, quality, recycle);
    }

    public static boolean saveBitmap(Bitmap bitmap, String dir, String fileName) {
        return !writeBitmapToFile(bitmap, new File(dir, fileName), 100, false).isEmpty();
    }
}
