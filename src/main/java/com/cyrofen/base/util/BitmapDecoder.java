/*
 * Three names for the same sampled decode. Each passes the path and target size straight to
 * BitmapUtils.decodeBitmap, so all three behave the same.
 */
package com.cyrofen.base.util;

import android.graphics.Bitmap;

import com.miterix.utilslibrary.image.BitmapUtils;

/**
 * 类名称: BitmapDecoder
 * 功能备注:按目标宽高采样解码图片
 */
public class BitmapDecoder {

    /**
     * A private constructor, so only the static methods are used.
     */
    private BitmapDecoder() {
    }

    public static Bitmap decode(String path, int reqWidth, int reqHeight) {
        return BitmapUtils.decodeBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        return BitmapUtils.decodeBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        return BitmapUtils.decodeBitmap(path, reqWidth, reqHeight);
    }
}
