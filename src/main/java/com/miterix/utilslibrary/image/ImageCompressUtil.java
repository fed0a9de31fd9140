/*
 * Resizes and re-encodes local image files and provides the size arithmetic around that.
 * newCompressImage2 applies the same 9999 cap and 1080 shorter-side clamp as
 * ImageCompressNewUtils, then decodes and rotates through compressBySize2. It writes through its
 * own getSizeCompressPath, which lowers quality, down to 10, until the bytes fit maxSize, and
 * recycles the bitmap. compressImage instead bounds the longer side by maxSize or 1920, gives
 * images beyond 3:1 the 2048-wide or 10000-tall caps, and leaves decoding and writing to
 * ImageUtils.compressImage. getCompressSize repeats newCompressImage2's size math without
 * decoding; computeSampleSize, getFormatOptions and ImageType are independent helpers.
 */
package com.miterix.utilslibrary.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.miterix.utilslibrary.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtil {
    /**
     * compressImage, getMaxSize and getFormatOptions read these limits; newCompressImage2 and
     * getCompressSize use ImageCompressNewUtils.ConfigNew instead.
     */
    public static class Config {

        //默认图片压缩 长边限制
        public static final int MAX_SIZE = 1920;
        // 默认图片压缩 长图最长限制
        public static final int MAX_LONG_IMG_WIDTH = 2048;
        public static final int MAX_LONG_IMG_HEIGHT = 10000;
        /**
         * compressImage counts a side ratio strictly above 3 as a long image, so an exact 3:1
         * image is still bound by maxSize.
         */
        public static final int LONG_IMAGE_RATIO = 3;
        // 默认压缩图片质量
        public static final int DEFAULT_OPTIONS = 80;
    }

    /**
     * 当上层进行图片压缩的时候，先判断图片最大的尺寸，然后判断压缩方向（长压缩，宽压缩，宽长压缩）
     * 压缩进行尺寸压缩和质量压缩
     * @param src 图片源路径
     * @param outPath 输出路径
     * @param format 图片质量
     * @param maxSize 图片大小
     * @param fullImage 是否原图
     * @return 压缩后保存的路径
     */
    public static String newCompressImage2(String src, String outPath, int format,int maxSize,boolean fullImage) {
        String path = src;
        if (src.startsWith("file://")) {
            path = src.replace("file://", "");
        }

        //去除GIF图片
        boolean isGifImagew = ImageUtils.isGifImage(path);
        if (isGifImagew) {
            return path;
        }

        //以原路径获取原图尺寸
        Size picSize= ImageUtils.getRotationImageSize(path);

       //定义初始化值
        int tempWidth = 0;
        int tempHeight = 0;
        //先判断长边图还是宽图
        //如果宽或高达到上限,按比例缩放至上限以内
        if (picSize.width >= ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_WIDTH||picSize.height>=ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_HEIGHT) {
            float maxLong = ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_HEIGHT;
            float widthRatio = picSize.height/maxLong;
            float heightRatio = picSize.width/maxLong;
            if (widthRatio>heightRatio){
                tempHeight = ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_HEIGHT;
                tempWidth = (int) (picSize.width/widthRatio);
            }else {
                tempWidth = ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_WIDTH;
                tempHeight = (int) (picSize.height/heightRatio);
            }
        } else {
            tempWidth = picSize.getWidth();
            tempHeight = picSize.getHeight();
        }

        //最小边压缩控制
        int minBorder = ImageCompressNewUtils.ConfigNew.MAX_SIZE;
        int minSize = Math.min(tempHeight, tempWidth);
        //判断是否不原图压缩
        if (!fullImage) {
            if (minSize > minBorder) {
                float size;
                if (tempWidth > tempHeight) {//以图片宽为基准
                    size = minSize / (minBorder+0.0f);
                    tempWidth = (int) (tempWidth / size);
                    tempHeight = minBorder;
                }else {
                    size = minSize / (minBorder+0.0f);
                    tempHeight = (int) (tempHeight / size);
                    tempWidth = minBorder;
                }
            }
        }

        //计算sampleSize并解码
        Bitmap bitmap = compressBySize2(path, tempWidth, tempHeight);
        if (bitmap==null){
            LogUtils.e("DebugWJ",path+"\u56fe\u7247\u89e3\u7801\u5931\u8d25");
            return path;
        }else {
            LogUtils.e("DebugWJ",path+"\u56fe\u7247\u89e3\u7801\u6210\u529f");
            LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u5bbd "+bitmap.getWidth());
            LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u9ad8 "+bitmap.getHeight());
        }
        
        //对图片内容进行质量压缩
        return getSizeCompressPath(path,outPath,maxSize,bitmap,fullImage,format);
    }

    /**
     * i is the byte limit for the encoded output. The bitmap is recycled in finally on every path,
     * so callers must not use it afterwards. Any exception while writing returns src instead of a
     * new path.
     */
    private static String getSizeCompressPath(String src, String outPath, int i,Bitmap bitmap, boolean fullImage,int format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 源文件名
        String imageType = new File(src).getName();
        // compressFormat is used only for the reduced-quality and caller-quality passes; the
        // first, measuring encode is always JPEG at quality 100.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        if (imageType.contains(".png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        //压缩等级
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//压缩图片
        if (baos.toByteArray().length>i){
            //压缩到设定值
            while (baos.toByteArray().length>i){
                if (baos.toByteArray().length<=i){
                    break;
                }
                baos.reset();
                //每次都减少10
                options -= 10;
                if (options <= 10) {//压缩到不能再压缩为止
                    options = 10;
                }
                bitmap.compress(compressFormat, options, baos);
                if (options==10){
                    break;
                }
            }
        }else if (!fullImage){
            baos.reset();
            bitmap.compress(compressFormat, format, baos);
        }

        String toReturn;
        try {
            File dir = new File(outPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file;
            // The extension follows whether the source name contains .png. A second call in the
            // same millisecond with the same outPath reuses the name and overwrites the earlier
            // file.
            if (imageType.contains(".png")) {
                file = new File(dir, System.currentTimeMillis() + ".png");//将要保存图片的路径
            } else {
                file = new File(dir, System.currentTimeMillis() + ".jpg");//将要保存图片的路径
            }
            if (!(file.exists())) {
                file.createNewFile();
            }
            FileOutputStream outfile = new FileOutputStream(file);
            outfile.write(baos.toByteArray());
            outfile.flush();
            outfile.close();
            toReturn = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            toReturn = src;
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return toReturn;
    }

    /**
     * Rounds computeInitialSampleSize's result up: values up to 8 go to the next power of two (3 →
     * 4, 5 → 8), larger ones to the next multiple of 8 (10 → 16, 17 → 24).
     */
    public static int computeSampleSize(double outWidth, double outHeight, int minSideLength, int maxNumOfPixels) {
        //获取采样率
        int initialSize = computeInitialSampleSize(outWidth,
                outHeight, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Passing -1 disables a limit. lowerBound is the smallest factor keeping width x height /
     * factor² within maxNumOfPixels; upperBound is the largest keeping both sides at least
     * minSideLength. With both given and overlapping, upperBound wins; without overlap, lowerBound
     * does. Example: 4000x3000 with 1,000,000 pixels gives ceil(sqrt(12)) = 4, minSideLength 1000
     * gives min(4, 3) = 3, so 4 is returned.
     */
    private static int computeInitialSampleSize(double outWidth, double outHeight, int minSideLength, int maxNumOfPixels) {
        LogUtils.e("DebugWJ","computeInitialSampleSize  outWidth==>"+outWidth+" outHeight==>"+outHeight);
        int lowerBound;
        int upperBound;

        if (maxNumOfPixels == -1) {
            lowerBound = 1;
        } else {
            //按像素总数计算下限：原宽*原高/期望像素数 开平方后向上取整
            lowerBound = (int) Math.ceil(Math.sqrt(outWidth * outHeight / maxNumOfPixels));
        }

        if (minSideLength == -1) {
            //minSideLength == -1; upperBound 128 倍
            upperBound = 128;
        } else {
            //outWidth/minSideLength，outHeight/minSideLength 选出较小倍数,向下取整
            upperBound = (int) Math.min(Math.floor(outWidth / minSideLength), Math.floor(outHeight / minSideLength));
        }

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public static String compressImage(String src, String outPath, int format,int maxSize) {
        //创建无媒体记录文件
        createNoMediaFile(outPath);
        String path = src;
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }

        if (path.startsWith("file:/")) {
            path = path.replace("file:", "");
        }

        //去除GIF图片
        int ImageMineType = ImageUtils.getImageMineType(path);
        if (ImageMineType == 1) {
            return path;
        }

        if (format <= 0 || format > 100) {
            format = Config.DEFAULT_OPTIONS;
        }
        //获取图片信息
        Size finalSize = ImageUtils.getRotationImageSize(path);
        float orderHeight;
        float orderWidth;
        orderHeight = finalSize.getHeight();
        orderWidth = finalSize.getWidth();
        // 4000x3000 has ratio 1.33, not long, and 4000 > 1920, so height becomes 3000 / (4000 /
        // 1920) = 1440 and width 1920. 8000x2000 has ratio 4, so width is capped at 2048 and
        // height becomes 512. Square images go to the height branch.
        if (orderWidth > orderHeight) {
            float mScale = orderWidth / orderHeight;
            //进行宽和高判断
            if (mScale > Config.LONG_IMAGE_RATIO) {//当做长图处理
                if (orderWidth > Config.MAX_LONG_IMG_WIDTH) {
                    //图片宽大于限制值
                    orderHeight = orderHeight / (orderWidth / Config.MAX_LONG_IMG_WIDTH);
                    orderWidth = Config.MAX_LONG_IMG_WIDTH;
                }
            } else {
                if (orderWidth > getMaxSize(maxSize)) {
                    //图片的宽大于限制值
                    orderHeight = orderHeight / (orderWidth / getMaxSize(maxSize));
                    orderWidth = getMaxSize(maxSize);
                }
            }
        } else {
            float hScale = orderHeight / orderWidth;
            //进行宽和高判断
            if (hScale > Config.LONG_IMAGE_RATIO) {//当做长图处理
                // Long images ignore maxSize: 1000x5000 passes at full size, while 1000x12000 gets
                // height 10000 and width 1000 / 1.2 ≈ 833.3, passed on unrounded.
                if (orderHeight > Config.MAX_LONG_IMG_HEIGHT) {
                    //图片高大于限制值
                    orderWidth = orderWidth / (orderHeight / Config.MAX_LONG_IMG_HEIGHT);
                    orderHeight = Config.MAX_LONG_IMG_HEIGHT;
                }
            } else {
                if (orderHeight > getMaxSize(maxSize)) {
                    //图片的高大于限制值
                    orderWidth = orderWidth / (orderHeight / getMaxSize(maxSize));
                    orderHeight = getMaxSize(maxSize);
                }
            }
        }

        return ImageUtils.compressImage(path, outPath, orderWidth, orderHeight, format);
    }

    /**
     * Zero or negative maxSize falls back to Config.MAX_SIZE.
     */
    private static int getMaxSize(int maxSize) {
        if (maxSize>0){
            return maxSize;
        }else {
            return Config.MAX_SIZE;
        }
    }

    /**
     * Parses a fraction into a percentage: "0.8" gives 80, and null or non-numeric text gives
     * Config.DEFAULT_OPTIONS via the catch. The result isn't clamped, so "1.5" gives 150 and "-1"
     * gives -100; compressImage would replace both with 80.
     */
    public static int getFormatOptions(String format) {
        int i;
        try {
            float f = Float.parseFloat(format);
            i = (int) (f * 100);
        } catch (Exception e) {
            i = Config.DEFAULT_OPTIONS;
        }
        return i;
    }


    /**
     * Strips the same prefixes as compressImage, then maps getImageMineType: 3 gives .png and any
     * other value .jpg.
     */
    public static String ImageType(String src) {
        String path = src;
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        if (path.startsWith("file:/")) {
            path = path.replace("file:", "");
        }
        int ImageMineType = ImageUtils.getImageMineType(path);
        if (ImageMineType != 3) {
            return ".jpg";
        } else {
            return ".png";
        }
    }


    /**
     * 创建不被系统图片库读取的空白文件
     * @param path 输出目录路径
     */
    private static void createNoMediaFile(String path) {
        // The name is built by concatenation, so path needs a trailing separator for the marker to
        // land inside the directory: /a/b/ gives /a/b/.nomedia, while /a/b gives /a/b.nomedia. An
        // IOException is only printed, and compression goes on without the marker.
        File tempfile = new File(path + ".nomedia");
        if (!tempfile.exists()) {//没有创建文件
            {
                try {
                    tempfile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 按指定大小，压缩图片
     *
     * @param path 图片路径
     * @param reqWidth 压缩宽度
     * @param reqHeight 压缩高度
     * @return 旋转后的图片，解码失败时返回null
     */
    public static Bitmap compressBySize2(String path, int reqWidth, int reqHeight){
        BitmapFactory.Options options = new BitmapFactory.Options();
        //完整解码图片
        options.inJustDecodeBounds = false;
        // The sample size comes from ImageUtils' rotation-aware size rather than a bounds-only
        // decode, and the file is decoded once with it. A failed decode returns null, which
        // newCompressImage2 treats as failure.
        Size finalSize = ImageUtils.getRotationImageSize(path);
        int width = finalSize.getWidth();
        int height = finalSize.getHeight();
        options.inSampleSize = calculateInSampleSize(width, height, reqWidth, reqHeight);
        LogUtils.e("DebugWJ","inSampleSize==>"+options.inSampleSize);
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);
        if (bitmap==null){
            LogUtils.e("DebugWJ",path+"\u56fe\u7247\u89e3\u7801\u5931\u8d25");
            return null;
        }else {
            LogUtils.e("DebugWJ",path+"\u56fe\u7247\u89e3\u7801\u6210\u529f");
        }
        LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u5bbd "+bitmap.getWidth());
        LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u9ad8 "+bitmap.getHeight());
        LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u5927\u5c0f "
                + bitmap.getByteCount() / 1000 / 1000 * 1.0f + "M");
        //旋转图片
        int rotationAngle = ImageUtils.getImageRotationAngle(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        // 创建新旋转的图片
        Bitmap rtnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        LogUtils.e("DebugWJ","\u65cb\u8f6c\u540e\u56fe\u7247\u7684\u5bbd "+rtnBitmap.getWidth());
        LogUtils.e("DebugWJ","\u65cb\u8f6c\u540e\u7684\u56fe\u7247\u7684\u9ad8 "+rtnBitmap.getHeight());
        return rtnBitmap;
    }


    /**
     * 原始宽高都不大于限制宽高时采样率为1，
     * 否则采样率按2的倍数递增，直到宽或高小于限制值
     * @param width 原始宽
     * @param height 原始高
     * @param reqWidth 限制宽
     * @param reqHeight 限制高
     * @return 采样率
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        // Compares full, not halved, sizes and doubles while both divided sides stay at least the
        // request, so the result is the first power of two that takes a side below it. For
        // example, 4000x3000 against 1440x1080 goes 1 → 2 → 4 and decodes at 1000x750.
        int inSampleSize = 1;
        //当原始高大于限制高  或者 原始宽大于限制宽时 进入循环
        if (height > reqHeight || width > reqWidth) {
            while ((height / inSampleSize) >= reqHeight && (width / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    
    /**
     * Returns the target newCompressImage2 hands to compressBySize2, not the decoded size: for
     * 4000x3000 with fullImage false it reports 1440x1080, while the decoded bitmap is 1000x750.
     * GIFs report their original size.
     */
    public static Size getCompressSize(String src,boolean fullImage){
        String path = src;
        if (src.startsWith("file://")) {
            path = src.replace("file://", "");
        }
        //获取图片信息
        Size originImgSize = ImageUtils.getRotationImageSize(path);
        //判断是否GIF图片
        boolean isGifImagew = ImageUtils.isGifImage(path);
        if (isGifImagew) {
            return originImgSize;
        }

        //压缩后的尺寸
        Size compressImgSize = new Size();

        //定义初始化值
        int tempWidth = 0;
        int tempHeight = 0;
        //先判断长边图还是宽图
        //如果宽或高达到上限,按比例缩放至上限以内
        if (originImgSize.width >= ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_WIDTH || originImgSize.height >= ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_HEIGHT) {
            float maxLong = ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_HEIGHT;
            float widthRatio = originImgSize.height / maxLong;
            float heightRatio = originImgSize.width / maxLong;
            if (widthRatio > heightRatio) {
                tempHeight = ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_HEIGHT;
                tempWidth = (int) (originImgSize.width / widthRatio);
            } else {
                tempWidth = ImageCompressNewUtils.ConfigNew.MAX_LONG_IMG_WIDTH;
                tempHeight = (int) (originImgSize.height / heightRatio);
            }
        } else {
            tempWidth = originImgSize.getWidth();
            tempHeight = originImgSize.getHeight();
        }

        //最小边压缩控制
        int minBorder = ImageCompressNewUtils.ConfigNew.MAX_SIZE;
        int minSize = Math.min(tempHeight, tempWidth);
        //判断是否不原图压缩
        if (!fullImage) {
            if (minSize > minBorder) {
                float size;
                if (tempWidth > tempHeight) {//以图片宽为基准
                    size = minSize / (minBorder + 0.0f);
                    tempWidth = (int) (tempWidth / size);
                    tempHeight = minBorder;
                } else {
                    size = minSize / (minBorder + 0.0f);
                    tempHeight = (int) (tempHeight / size);
                    tempWidth = minBorder;
                }
            }
        }

        compressImgSize.setHeight(tempHeight);
        compressImgSize.setWidth(tempWidth);
        return compressImgSize;
    }
}
