/*
 * Resolves a content or file Uri to a filesystem path by reading the MediaStore _data column.
 * getRealPathFromUri handles storage-access-framework document Uris according to their provider
 * authority, as well as plain content Uris and file Uris, and returns null when no case applies.
 * The three query helpers differ only in how they run the query and how they handle errors.
 */
package com.pelmevex.app204634.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class UriPathUtils {

    public static String getPath(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        Uri dataUri = null;

        // Document Uris are checked before the generic content scheme because they are also
        // content Uris, but their document id must be translated first.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids look like "primary:DCIM/a.jpg"; only the primary volume is mapped,
                // here to the external storage directory plus "/DCIM/a.jpg", and any other volume
                // yields null.
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    // Download ids must be numeric; a non-numeric id is caught and leaves the path
                    // null.
                    dataUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    filePath = queryDataColumn(context, dataUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Media ids look like "image:42": the prefix picks the MediaStore table and the
                // number is matched against _id.
                String[] split = docId.split(":");
                String type = split[0];

                if ("image".equals(type)) {
                    dataUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    dataUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    dataUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    dataUri = MediaStore.Files.getContentUri("external");
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[] {split[1]};
                filePath = queryDataColumn(context, dataUri, selection, selectionArgs);

            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried directly for its _data column.
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    public static String getDataColumnLoader(Context context, Uri uri) {
        String path = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        CursorLoader cursorLoader = new CursorLoader(context, uri, projection, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int colIndex = cursor.getColumnIndex(projection[0]);
                path = cursor.getString(colIndex);
            }
            cursor.close();
        }
        return path;
    }

    public static String getDataColumn(Context context, Uri uri) {

        String[] projection = { MediaStore.Images.Media.DATA };
        String path = null;

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(column_index);
            cursor.close();
        }

        return path;
    }

    /**
     * The query helper used by getRealPathFromUri. Any failure, including a missing _data column
     * from getColumnIndexOrThrow, is caught and returns null, and the cursor is closed in the
     * finally block.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String path = null;
        String[] projection = { MediaStore.Images.Media.DATA };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // Authorities of the platform's external-storage, downloads and media document providers,
        // which pick the branch in getRealPathFromUri.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
