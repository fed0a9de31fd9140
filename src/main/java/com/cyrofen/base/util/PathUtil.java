/*
 * Null and absolute paths come back unchanged; a relative "a/b.txt" becomes the app's files
 * directory, a separator, then "a/b.txt".
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.ApplicationUtils;

import java.io.File;

/**
 * 本地文件路径：相对路径按应用 files 目录补全
 */
public class PathUtil {

    public static String getLocalPath(String path) {
        if (path == null || new File(path).isAbsolute()) {
            return path;
        }
        return ApplicationUtils.getApp().getFilesDir().getPath() + File.separator + path;
    }
}
