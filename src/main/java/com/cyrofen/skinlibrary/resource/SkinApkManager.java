/*
 * Keeps the downloaded skin APK at one fixed path under the app's private files folder and offers
 * existence and delete checks on it. Every method goes through getApkPath, so even a check or a
 * delete creates the folder.
 */
package com.cyrofen.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded skin APK is kept: one file in the app's private files folder.
 */
public class SkinApkManager {

    private static final String SKIN_DIR = "skin";
    private static final String SKIN_APK = "skin.apk";

    public static String getApkPath(Context context) {
        File dir = new File(context.getFilesDir(), SKIN_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, SKIN_APK).getAbsolutePath();
    }

    public static boolean isApkExist(Context context) {
        File apk = new File(getApkPath(context));
        // An empty file counts as absent.
        return apk.exists() && apk.length() > 0;
    }

    public static void deleteApk(Context context) {
        File apk = new File(getApkPath(context));
        if (apk.exists()) {
            apk.delete();
        }
    }
}
