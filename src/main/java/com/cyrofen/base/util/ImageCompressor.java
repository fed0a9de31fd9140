/*
 * Static entry points that compress an image and return the compressed file's path, each passing
 * its arguments straight to a utility library. The five-argument compress goes to
 * ImageCompressNewUtils, which also takes fullImage. The four-argument compress and compressImage
 * both reach ImageCompressUtil.compressImage and behave the same.
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.image.ImageCompressNewUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;

/**
 * 类名称: ImageCompressor
 * 功能备注:发帖、上传前压缩图片，返回压缩后的路径
 */
public class ImageCompressor {

    private ImageCompressor() {
    }

    /**
     * @param maxSize  压缩后大小上限，字节
     * @param fullImage 原图时不缩小尺寸
     */
    public static String compress(String src, String outDir, int quality, int maxSize, boolean fullImage) {
        return ImageCompressNewUtils.compressImageNew(src, outDir, quality, maxSize, fullImage);
    }

    public static String compress(String src, String outDir, int quality, int maxSize) {
        return ImageCompressUtil.compressImage(src, outDir, quality, maxSize);
    }

    public static String compressImage(String src, String outDir, int quality, int maxSize) {
        return ImageCompressUtil.compressImage(src, outDir, quality, maxSize);
    }

    /**
     * 压缩比例文字("0.9")转成质量(90)
     */
    public static int formatScale(String scale) {
        return ImageCompressUtil.getFormatOptions(scale);
    }
}
