/*
 * Builds the app's image and video folder paths into static fields that other code reads, and the
 * fields stay null until init() has run. SCOPE and SCOPE_IMG sit under the app-specific external
 * files folder. The Public* paths point at img and video folders under DCIM.
 */
package com.miterix;

import android.os.Environment;

import com.miterix.utilslibrary.ApplicationUtils;

import java.io.File;
import java.util.Objects;

public class StoragePath {
    public static String SCOPE;
    public static String SCOPE_IMG;
    public static String PublicPicPath;
    public static String PublicOldPicPath;
    public static String PublicVideoPath;
    public static String PublicOldVideoPath;

    public static void init() {
        File externalFilesDir = ApplicationUtils.getApp().getExternalFilesDir("");
        // getExternalFilesDir returns null when external storage is unavailable, so init() throws
        // NullPointerException here instead of storing a null-based path.
        Objects.requireNonNull(externalFilesDir);
        SCOPE = externalFilesDir.getAbsolutePath();
        SCOPE_IMG = SCOPE + File.separator + "img" + File.separator;
        // This path is relative to the storage root, for example "DCIM/img/". The Old variant
        // below is absolute because it is prefixed with getExternalStorageDirectory().
        PublicPicPath = Environment.DIRECTORY_DCIM + File.separator + "img" + File.separator;
        PublicOldPicPath = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "img" + File.separator;
        PublicVideoPath = Environment.DIRECTORY_DCIM + File.separator + "video" + File.separator;
        PublicOldVideoPath = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "video" + File.separator;
    }
}
