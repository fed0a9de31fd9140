package com.miterix.utilslibrary.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.FileSizeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressNewUtils {
    /**
     * ImageCompressUtil's newCompressImage2 and getCompressSize read these limits too, so changing
     * a value here changes their sizing as well.
     */
    public static class ConfigNew {

        //默认图片压缩 最小边限制
        public static final int MAX_SIZE = 1080;
        //默认图片压缩 宽高上限
        public static final int MAX_LONG_IMG_WIDTH = 9999;
        /**
         * compressImageNew divides both sides by this height cap when forming its ratios, so the
         * width and height caps are assumed to be equal.
         */
        public static final int MAX_LONG_IMG_HEIGHT = 9999;
        public static final int LONG_IMAGE_RATIO = 3;
        // 默认压缩图片质量
        public static final int DEFAULT_OPTIONS = 80;
    }

    /**
     * quality is applied only when the quality-100 JPEG already fits within maxSize bytes and
     * fullImage is false; otherwise the size loop picks the quality. fullImage skips only the 1080
     * shorter-side clamp, not the 9999 cap.
     */
    public static String compressImageNew(String src, String outPath,int quality,int maxSize,boolean fullImage) {

        String path = src;
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }

        //去除GIF图片
        boolean isGifImagew = ImageUtils.isGifImage(path);
        if (isGifImagew) {
            return path;
        }

        //以原路径获取原图尺寸
        Size originImgSize = ImageUtils.getRotationImageSize(path);

        //定义初始化值
        int tempWidth = 0;
        int tempHeight = 0;
        //先判断长边图还是宽图
        //如果宽或高达到上限,按比例缩放至上限以内
        if (originImgSize.width >= ConfigNew.MAX_LONG_IMG_WIDTH || originImgSize.height >= ConfigNew.MAX_LONG_IMG_HEIGHT) {
            float maxLong = ConfigNew.MAX_LONG_IMG_HEIGHT;
            float widthRatio = originImgSize.height / maxLong;
            float heightRatio = originImgSize.width / maxLong;
            if (widthRatio > heightRatio) {
                tempHeight = ConfigNew.MAX_LONG_IMG_HEIGHT;
                tempWidth = (int) (originImgSize.width / widthRatio);
            } else {
                tempWidth = ConfigNew.MAX_LONG_IMG_WIDTH;
                tempHeight = (int) (originImgSize.height / heightRatio);
            }
        } else {
            tempWidth = originImgSize.getWidth();
            tempHeight = originImgSize.getHeight();
        }
        LogUtils.e("DebugWJ","\u538b\u7f29or\u5904\u7406\u540e\u7684\u76ee\u6807\u5bbd\u5ea6"+tempWidth);
        LogUtils.e("DebugWJ","\u538b\u7f29or\u5904\u7406\u540e\u7684\u76ee\u6807\u9ad8\u5ea6"+tempHeight);
        //最小边压缩控制
        int minBorder = ConfigNew.MAX_SIZE;
        // With fullImage false, 4000x3000 has minSize 3000 > 1080, so size = 3000 / 1080 ≈ 2.78,
        // giving 1440x1080. A square image takes the else branch and becomes 1080x1080, and images
        // whose shorter side is already at most 1080 keep their size.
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
        LogUtils.e("DebugWJ","\u538b\u7f29\u7ebf\u7a0b"+Thread.currentThread().getName());
        // The target only steers the sample size: the decoded bitmap is the source divided by a
        // power of two and can stay larger than tempWidth x tempHeight, as the 2000x1500 example
        // in calculateInSampleSize shows.
        Bitmap bitmap = decodeSampledBitmapFromResource(path,tempWidth,tempHeight);
        if (bitmap==null){
            LogUtils.e("DebugWJ","bitmap == null \u7b2c\u4e00\u6b21\u89e3\u7801\u5931\u8d25");
            //解码失败时按最小边限制重新计算尺寸后再解码一次
            int minBorder2 = ConfigNew.MAX_SIZE;
            // This clamp changes the target only when fullImage skipped the earlier one; otherwise
            // the shorter side is already at most 1080, the sizes pass through unchanged and the
            // second decode repeats the first request.
            int minSize2 = Math.min(tempHeight, tempWidth);
            if (minSize2 > minBorder2) {
                float size;
                if (tempWidth > tempHeight) {//以图片宽为基准
                    size = minSize2 / (minBorder2+0.0f);
                    tempWidth = (int) (tempWidth / size);
                    tempHeight = minBorder2;
                }else {
                    size = minSize2 / (minBorder2+0.0f);
                    tempHeight = (int) (tempHeight / size);
                    tempWidth = minBorder2;
                }
            }
            bitmap = decodeSampledBitmapFromResource(path,tempWidth,tempHeight);
        }
        LogUtils.e("DebugWJ","\u538b\u7f29\u7ebf\u7a0b"+Thread.currentThread().getName());
        LogUtils.e("DebugWJ","\u538b\u7f29or\u5904\u7406\u540e\u7684\u76ee\u6807\u5bbd\u5ea6"+tempWidth);
        if (bitmap==null){
            LogUtils.e("DebugWJ",path+"\u56fe\u7247\u7b2c\u4e8c\u6b21\u89e3\u7801\u5931\u8d25");
            // The source file is left untouched and no output file is created.
            return path;
        }else {
            LogUtils.e("DebugWJ",path+"\u56fe\u7247\u89e3\u7801\u6210\u529f");
        }
        LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u5bbd "+bitmap.getWidth());
        LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u540e\uff08\u672a\u65cb\u8f6c\uff09\u7684\u9ad8 "+bitmap.getHeight());

        //解决图片旋转问题
        int rotationAngle = ImageUtils.getImageRotationAngle(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        // 创建新旋转的图片
        Bitmap rtnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        LogUtils.e("DebugWJ","\u65cb\u8f6c\u540e\u56fe\u7247\u7684\u5bbd "+rtnBitmap.getWidth());
        LogUtils.e("DebugWJ","\u65cb\u8f6c\u540e\u7684\u56fe\u7247\u7684\u9ad8 "+rtnBitmap.getHeight());


        //对图片内容进行质量压缩
        return getSizeCompressPath(path,outPath,maxSize,rtnBitmap,fullImage,quality);
    }

    /**
     * 计算InSampleSize后按采样率解码图片
     * <p>
     * inSampleSize同时为nWidth，nHeight的缩小值   当inSampleSize为2时候,nWidth，nHeight都为原宽高的1/2 inSampleSize为4时候,nWidth，nHeight都为原宽高的1/4
     */

    private static Bitmap decodeSampledBitmapFromResource(String path, int tempWidth, int tempHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Two passes over one Options object: the bounds-only decode fills outWidth and outHeight
        // without allocating pixels, and calculateInSampleSize reads them. The flag must be
        // cleared before the second decodeFile, or no bitmap comes back. A file that cannot be
        // decoded yields null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, tempWidth, tempHeight);
        options.inJustDecodeBounds = false;
        return  BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns 1 when the source already fits reqWidth x reqHeight; otherwise it doubles while
     * another halving would still leave both decoded sides at least the requested size.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 只有在高或宽比预期结果大的情况下才计算
        if (height > reqHeight || width > reqWidth) {
            // Halves of the full sizes. Example: 4000x3000 with a target of 1440x1080 loops
            // 1→2, so the bitmap decodes at 2000x1500.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            LogUtils.e("DebugWJ","halfWidth==>"+halfWidth);
            LogUtils.e("DebugWJ","halfHeight==>"+halfHeight);
            // 采样率按2的倍数递增，直到宽或高小于期望值
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
                LogUtils.e("DebugWJ","inSampleSize==>"+inSampleSize);
            }
        }
        LogUtils.e("DebugWJ","calculateInSampleSize\u8ba1\u7b97\u540e\u7684 inSampleSize "+inSampleSize);
        return inSampleSize;
    }

    /**
     *
     * @param src 图片源路径
     * @param outPath 图片输出路径
     * @param maxSize 最大图片大小
     * @param bitmap 待压缩的图片
     * @param fullImage 是否原图
     * @param quality 图片质量
     * @return 压缩后保存的路径，失败时返回源路径
     */
    private static String getSizeCompressPath(String src, String outPath, int maxSize,Bitmap bitmap, boolean fullImage,int quality) {
        // The bitmap is recycled in the finally block on every path, so callers must not touch it
        // after this call; maxSize is compared with the encoded byte count.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 源文件名
        String imageType = new File(src).getName();
        int options = 100;
        // This quality-100 encode decides the branch below; its bytes are written unchanged when
        // they fit maxSize and fullImage is true.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//压缩图片
        //返回原始文件大小
        double originPicByteSize = FileSizeUtils.getFileOrFilesSize(src, 1);
        //文件大小最小值
        int finalByteSize = Math.min((int) originPicByteSize, maxSize);
        //文件压缩等级
        int quality2 = 100;
        if (baos.toByteArray().length > maxSize) {
            LogUtils.e("DebugWJ", "baos.toByteArray().==>" + baos.toByteArray().length);
            //压缩到设定值
            while (baos.toByteArray().length > maxSize){
                baos.reset();
                //每次都减少10
                quality2 -= 10;
                if (quality2 <= 10) {//压缩到不能再压缩为止
                    quality2 = 10;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality2, baos);
                if (quality2 <= 10) {//压缩到不能再压缩为止
                    break;
                }
            }
            LogUtils.e("DebugWJ","\u56fe\u7247\u5927\u5c0f\u8d85\u8fc7\u4e86\u9650\u5236\n" +
                    "\u975e\u539f\u56fe \u538b\u7f29\u8d28\u91cf quality==>" + quality + "\n" +
                    "\u539f\u59cb\u56fe\u7247\u5927\u5c0f==>" + originPicByteSize + "\n" +
                    "\u63a5\u53e3\u9650\u5236\u7684\u56fe\u7247\u5927\u5c0f==>" + maxSize + "\n" +
                    "\u4e24\u8005\u5bf9\u6bd4\u6700\u5c0f\u503c==>" + finalByteSize + "\n" +
                    "\u5faa\u73af\u538b\u7f29\u8d28\u91cf==>" + quality2);
        }else if (!fullImage){
            // Already within maxSize: the quality-100 bytes are replaced by an encode at the
            // caller's quality.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        LogUtils.e("DebugWJ","\u975e\u539f\u56fe \u538b\u7f29\u8d28\u91cf quality==>"+quality + "\n" +
                "\u539f\u59cb\u56fe\u7247\u5927\u5c0f==>" + originPicByteSize + "\n" +
                "\u63a5\u53e3\u9650\u5236\u7684\u56fe\u7247\u5927\u5c0f==>" + maxSize + "\n" +
                "\u4e24\u8005\u5bf9\u6bd4\u6700\u5c0f\u503c==>" + finalByteSize + "\n" +
                "\u5faa\u73af\u538b\u7f29\u8d28\u91cf==>" + quality2);

        String rtnPicPath;
        try {
            File dir = new File(outPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file;
            // The extension follows whether the source name contains .png anywhere. Names come
            // from the current millisecond, so a second call in the same millisecond with the same
            // outPath and extension reuses the name, and the FileOutputStream overwrites the
            // earlier file.
            if (imageType.contains(".png")) {
                file = new File(dir, System.currentTimeMillis() + ".png");//将要保存图片的路径
            } else {
                file = new File(dir, System.currentTimeMillis() + ".jpg");//将要保存图片的路径
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            rtnPicPath = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            // null sends the code to the fallback below, which returns src, the prefix-stripped
            // input path.
            rtnPicPath = null;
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
        if (rtnPicPath == null || StringUtils.isEmpty(rtnPicPath)){
            LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u5931\u8d25\uff0c\u8fd4\u56de\u539f\u56fe\u5730\u5740==> "+src);
            return src;
        }
        LogUtils.e("DebugWJ","\u56fe\u7247\u538b\u7f29\u6210\u529f\uff0c\u8fd4\u56de\u538b\u7f29\u540e\u4fdd\u5b58\u5730\u5740==> "+rtnPicPath);
        return rtnPicPath;
    }
}
