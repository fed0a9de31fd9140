package com.miterix.utilslibrary.uri;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 类名称: Path2UriUtils
 * 功能备注:文件路径转媒体库Uri
 */
public class Path2UriUtils {

    private Path2UriUtils() {
    }

    /**
     * 媒体库里有该文件时返回content://，否则返回file://
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns._ID};
        try (Cursor cursor = context.getContentResolver().query(mediaUri, projection,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(mediaUri, cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(new File(path));
    }
}
