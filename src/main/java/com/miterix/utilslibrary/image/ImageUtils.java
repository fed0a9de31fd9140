/*
 * Loads, resizes, EXIF-rotates and re-encodes image files for saving, and reports image type and
 * size without decoding pixels. Type and dimension checks use BitmapFactory with
 * inJustDecodeBounds, so only the header is read. The EXIF orientation tag is read separately and
 * turned into degrees or swapped dimensions. compressImage runs getOriginBitmap for a subsampled
 * decode, then BitmapUtils.executeMatrix, then compressImageToFile, which recycles the bitmap it
 * is given. saveCompressImage is a separate path that decodes at full size, caps the longer side,
 * rotates via compressBySize and writes at quality 80; small helpers attach drawables to a
 * TextView.
 */
package com.miterix.utilslibrary.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Integer codes produced by getImageMineType; compressImage and compressImageToFile treat
     * every value except TYPE_PNG as JPEG output.
     */
    public static class ImageType {
        //GIF格式图片
        public static final int TYPE_GIF = 1;
        //Jpeg Type 图片（普通图片）
        public static final int TYPE_JPEG = 2;
        //Png 图片
        public static final int TYPE_PNG = 3;
    }

    /**
     * Reads only the image header and compares the MIME subtype with "gif", ignoring case; a file
     * that can't be decoded yields no MIME type, gets a non-matching placeholder, and returns
     * false.
     */
    public static boolean isGifImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //只描边，不读取数据
        BitmapFactory.decodeFile(path, options);
        String imageType = options.outMimeType;
        Log.d("image type -> ", "" + imageType);
        if (TextUtils.isEmpty(imageType)) {
            imageType = "未能识别的图片";
        } else {
            // Drops the six-character "image/" prefix, so "image/gif" becomes "gif".
            imageType = imageType.substring(6, imageType.length());
        }
        if (TextUtils.equals(imageType.toLowerCase(), "gif")) {
            return true;
        }
        return false;
    }


    /**
     * 获取图片的旋转角度
     *
     * @param path 图片的路径
     * @return 角度
     */
    public static int getImageRotationAngle(String path) {
        // Stays 0 for normal, flipped or transposed orientations and when EXIF can't be read, so
        // callers only ever get 0, 90, 180 or 270.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int rotate = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (rotate) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            LogUtils.d("getExifProemtation", "cannot read exif" + e);
        }
        return degree;
    }


    /**
     * Returns the path of a newly written, subsampled copy, or the input path when the source is a
     * GIF or the write fails. The output name is savePath followed directly by a timestamp, so
     * savePath needs a trailing separator for the file to land inside the directory created here.
     */
    public static String compressImage(String path, String savePath, float width, float height, int quality) {
        //这里对原图片进行缩放,加载到内存中，生成一个Bitmap
        Bitmap originBitmap = getOriginBitmap(path, width, height);
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String desPath = null;
        //Gif图片不压缩
        if (getImageMineType(path) == ImageType.TYPE_GIF) {
            return path;
        } else if (getImageMineType(path) == ImageType.TYPE_PNG) {
            // PNG sources keep PNG output; every other type, including files whose header can't be
            // read, becomes .jpg.
            desPath = savePath + System.currentTimeMillis() + ".png";
        } else {
            desPath = savePath + System.currentTimeMillis() + ".jpg";
        }
        File fileOut = new File(desPath);
        Bitmap mBitmap = BitmapUtils.executeMatrix(path, originBitmap, width, height);
        // compressImageToFile recycles mBitmap, and returns false for a null bitmap, which sends
        // the input path back to the caller.
        boolean result = compressImageToFile(mBitmap, fileOut, getImageMineType(path), quality);
        if (result) {
            return desPath;
        } else {
            return path;
        }


    }

    /**
     * 加载原始图片
     *
     * @param path
     * @param width  ：压缩后的宽度
     * @param height :压缩后的高度
     * @return
     */
    public static Bitmap getOriginBitmap(String path, float width, float height) {
        // A fresh Options keeps the default ARGB_8888 config, so the switch below takes the
        // 4-bytes-per-pixel case.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Dimensions come from the header, with width and height swapped for 90 and 270 degree
        // EXIF rotations so they match the upright image.
        Size size = ImageUtils.getRotationImageSize(path);
        int multiple = 1;
        switch (opt.inPreferredConfig) {
            case ALPHA_8: // 每个像素占用1byte内存
                multiple = 1;
                break;
            case ARGB_8888: // 每个像素占用4byte内存--默认
                multiple = 4;
                break;
            default: // 其余按每个像素占用2byte内存计算
                multiple = 2;
                break;
        }
        //计算图片占用内存为多少MB
        float sizeMB = (size.getWidth() * size.getHeight() * multiple) / 1024 / 1024;
        // The budget is half the VM heap limit in MB; sampleSize2 is the square root of how many
        // times the estimated bitmap exceeds it, because subsampling by n cuts the pixel count by
        // about n squared.
        float memory = Runtime.getRuntime().maxMemory() / 1024 / 1024 / 2; //应用允许最大内存
        int sampleSize2 = (int) Math.sqrt(sizeMB / (memory));
        Log.d("yc", "imageSize====>" + sizeMB + "allowSize===>" + memory);
        //计算压缩比例
        int sampleSize = (int) (size.getWidth() > size.getHeight() ? size.getWidth() / width : size.getHeight() / height);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        //判断哪个压缩比例最大
        opt.inSampleSize = (sampleSize > sampleSize2) ? sampleSize : sampleSize2;
        // inSampleSize is the larger of the size and memory ratios; BitmapFactory rounds it down
        // to a power of two and returns null if the file can't be decoded.
        return BitmapFactory.decodeFile(path, opt);
    }

    /**
     * 压缩图片
     *
     * @param bitmap
     * @param file
     * @param type
     * @return
     */
    public static boolean compressImageToFile(Bitmap bitmap, File file, int type, int quality) {
        if (bitmap == null) {
            return false;
        }
        // Encodes into memory first, then writes the bytes to the file in a single call.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // For PNG the quality argument is ignored by the platform because the format is lossless.
        if (type == ImageType.TYPE_PNG) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        boolean result = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            // True only after the bytes were written and the stream closed without an exception.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled whether or not the write succeeded, so callers must not draw
            // or reuse it afterwards.
            if (bitmap != null) {
                bitmap.recycle();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * @param path 图片path
     * @param dir  图片保存目录
     * @param size 压缩大小
     * @return
     */
    public static String saveCompressImage(String path, String dir, int size) {
        File file = null;
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        //gif不压缩
        if (ImageUtils.isGifImage(path)) {
            return path;
        }
        Log.e("saveCompressImage", "pathName==>" + path);
        // Output format follows a ".png" substring anywhere in the path; everything else is saved
        // as JPEG.
        String uri = System.currentTimeMillis() + ".jpg";
        if (path.contains(".png")) {
            uri = System.currentTimeMillis() + ".png";
        }
        File dirPath = new File(dir);
        MediaFileUtils.createNoMediaFile(dir);
        file = new File(dirPath, uri);
        try {
            int width;
            int height;
            // Full decode with no subsampling; a null result for an unreadable file throws in
            // getWidth, which is caught below and returns the input path.
            Bitmap sampledBitmap = BitmapFactory.decodeFile(path);
            width = sampledBitmap.getWidth();
            height = sampledBitmap.getHeight();
            LogUtils.e("saveCompressImage", "原始图片Width==>" + width);
            LogUtils.e("saveCompressImage", "原始图片Height==>" + height);
            //计算图片的旋转角度
            int rotate = getImageRotationAngle(path);
            LogUtils.e("saveCompressImage", "旋转角度rotate==>" + rotate);
            //宽高比小于2时按较大的边限制为size，长图和正方形图片保持原始宽高
            if (width > height) {
                // Example: 4000x3000 with size 1280 gives ratio 1.333, so 1280x960; a 3000x1000
                // panorama (ratio 3) keeps its original size, as does any square image.
                float ratio = width * 1.0f / height;
                if (ratio < 2.0f) {
                    width = size;
                    height = (int) (width / ratio);
                }
            } else if (width != height) {
                float ratio = height * 1.0f / width;
                if (ratio < 2.0f) {
                    height = size;
                    width = (int) (height / ratio);
                }

            }
            LogUtils.e("saveCompressImage", "计算之后Width==>" + width);
            LogUtils.e("saveCompressImage", "计算之后Height==>" + height);
            //对原始图片进行旋转bitmap修改宽高，旋转角度对其，适配原图片角度
            Bitmap scaledBitmap = compressBySize(sampledBitmap, width, height, rotate);
            // The target directory is created only after decoding and scaling have succeeded.
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }

            // If a file with the same timestamp name already exists nothing is written, yet its
            // path is still returned.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    LogUtils.e("saveCompressImage", "dir==>" + file.toString());

                    // JPEG and PNG both get quality 80; PNG output ignores it.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    if (uri.contains(".png")) {
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                    } else {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    }

                    bos.flush();
                    bos.close();
                    //回收bitmap
                    if (sampledBitmap != null && !sampledBitmap.isRecycled()) {
                        // Both bitmaps are recycled only on this successful-write path.
                        sampledBitmap.recycle();
                    }
                    if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                        scaledBitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return path;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } catch (Throwable e) {
            // Catching Throwable also turns an OutOfMemoryError from the full-size decode or
            // scaling into a fallback to the input path.
            e.printStackTrace();
            return path;
        }
        return file.getPath();
    }

    /**
     * @param bm
     * @param newWidth  修改宽度
     * @param newHeight 修改高度
     * @param rotate    旋转角度
     * @return
     */
    public static Bitmap compressBySize(Bitmap bm, int newWidth, int newHeight, int rotate) {
        // A null source yields null instead of throwing.
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) newWidth * 1.0f / width;
        float scaleHeight = (float) newHeight * 1.0f / height;
        // postScale before postRotate applies the target sizes to the unrotated axes: 1280x960
        // with rotate 90 yields a 960x1280 bitmap.
        matrix.postScale(scaleWidth, scaleHeight);
        matrix.postRotate(rotate);
        // The filter flag turns on bilinear filtering for smoother scaling.
        Bitmap result = Bitmap.createBitmap(bm, 0, 0, width, height,
                matrix, true);
        return result;
    }

    /**
     * 获取图片的宽高
     *
     * @param context
     * @param id
     * @return
     */
    public static Size getImageSize(Context context, int id) {
        // Header-only decode of a drawable resource; decodeResource applies density scaling, so
        // the sizes can differ from the file's pixel dimensions.
        final Size size = new Size();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), id, options);
        size.setWidth(options.outWidth);
        size.setHeight(options.outHeight);
        return size;
    }

    /**
     * 获取图片的宽高计算后的宽高
     */
    public static Size getRotationImageSize(String path) {
        //这里添加一个参数，直接获取宽和高
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only bounds are read; an undecodable file leaves outWidth and outHeight at -1.
        BitmapFactory.decodeFile(path, options);
        final Size size = new Size();
        size.setWidth(options.outWidth);
        size.setHeight(options.outHeight);
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // 90 and 270 swap the axes so the size describes the image as displayed; other
            // orientations and EXIF read failures keep the raw header size.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_ROTATE_270:
                    size.setWidth(options.outHeight);
                    size.setHeight(options.outWidth);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取图片类型
     *
     * @return
     */
    public static int getImageMineType(String path) {
        // Matches by substring of the header MIME type, checking gif before png; a missing MIME
        // type or any other format, such as image/webp, is reported as TYPE_JPEG.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outMimeType != null
                && options.outMimeType.contains("gif")) {
            return ImageType.TYPE_GIF;
        } else if (options.outMimeType != null
                && options.outMimeType.contains("png")) {
            return ImageType.TYPE_PNG;
        } else {
            return ImageType.TYPE_JPEG;
        }
    }


    /**
     * Takes the larger of the rounded raw-to-requested ratios on each axis: a 3000 wide, 4000 high
     * image with request 1000x1000 gives max(4, 3) = 4. Stays 1 when both sides already fit;
     * options must come from a bounds decode so outWidth and outHeight are set.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 取宽高两个方向上较大的缩放比例
            inSampleSize = Math.max(Math.round((float) height / (float) reqHeight),
                    Math.round((float) width / (float) reqWidth));
        }
        return inSampleSize;
    }

    /**
     * 给TextView设置左侧图片
     */
    public static void setLeftDrawable(Context context, TextView textView, int resId) {
        // Bounds must be set because setCompoundDrawables draws nothing without them; the minimum
        // size is used. Any resId of 0 or below clears all four compound drawables, not just the
        // left one.
        if (resId > 0) {
            //获取到资源
            Drawable right = ContextCompat.getDrawable(context, resId);
            //获取最小边界
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textView.setCompoundDrawables(right, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 给TextView设置右侧图片
     */
    public static void setRightDrawable(Context context, TextView textView, int resId) {
        // Same as setLeftDrawable but in the right slot; a resId of 0 or below likewise clears
        // every side.
        if (resId > 0) {
            //获取到资源
            Drawable right = ContextCompat.getDrawable(context, resId);
            //获取最小边界
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textView.setCompoundDrawables(null, null, right, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }


    /**
     * Rotates by the EXIF angle first, then stretches to exactly targetWidth x targetHeight, so
     * the targets are post-rotation sizes and the aspect ratio is not kept.
     */
    public static Bitmap compressBySize2(String path, int targetWidth, int targetHeight) {
        int orientation = getImageRotationAngle(path);
        //matrix.postRotate是顺时针旋转拍照角度 逆时针要选负数
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // Full-resolution decode without subsampling.
        Bitmap bitamp = BitmapFactory.decodeFile(path);

        LogUtils.e("未旋转图片的宽 " + bitamp.getWidth());
        LogUtils.e("未旋转的图片的高 " + bitamp.getHeight());
        // The rotated copy replaces bitamp, so width and height below are the upright dimensions.
        bitamp = Bitmap.createBitmap(bitamp, 0, 0, bitamp.getWidth(), bitamp.getHeight(), matrix, true);
        LogUtils.e("未旋转图片的宽 " + bitamp.getWidth());
        LogUtils.e("未旋转的图片的高 " + bitamp.getHeight());

        int width = bitamp.getWidth();
        int height = bitamp.getHeight();
        //bitmap resize
        Matrix matrix1 = new Matrix();
        // Example: upright 3000x4000 to 600x800 gives scale 0.2 on both axes; unequal scales
        // distort the image.
        float scaleWidth = (float) targetWidth * 1.0f / width;
        float scaleHeight = (float) targetHeight * 1.0f / height;
        matrix1.postScale(scaleWidth, scaleHeight);

        Bitmap resizeBitmap = Bitmap.createBitmap(bitamp, 0, 0, width, height, matrix1, true);

        LogUtils.e("resizeBitmap图片的宽 " + resizeBitmap.getWidth());
        LogUtils.e("resizeBitmap图片的高 " + resizeBitmap.getHeight());
        return resizeBitmap;

    }
}
