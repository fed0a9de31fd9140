package com.cyrofen.base.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 本地文件路径转成可加载的 Uri
 */
public class FileUriUtils {

    public static Uri getUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
