/*
 * Two names for one call. Both write the bitmap to the file through BitmapUtils.writeBitmapToFile
 * with the given quality and recycle flag, and return its result.
 */
package com.cyrofen.base.util;

import android.graphics.Bitmap;

import com.miterix.utilslibrary.image.BitmapUtils;

import java.io.File;

/**
 * 类名称: BitmapSaver
 * 功能备注:Bitmap写文件，返回路径，失败为空串
 */
public class BitmapSaver {

    private BitmapSaver() {
    }

    public static String saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        return BitmapUtils.writeBitmapToFile(bitmap, file, quality, recycle);
    }

    public static String save(Bitmap bitmap, File file, int quality, boolean recycle) {
        return BitmapUtils.writeBitmapToFile(bitmap, file, quality, recycle);
    }
}
