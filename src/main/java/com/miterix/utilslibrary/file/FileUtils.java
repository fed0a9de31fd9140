package com.miterix.utilslibrary.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 类名称: FileUtils
 * 功能备注:文件判断、建目录、流拷贝
 */
public class FileUtils {

    private FileUtils() {
    }

    public static boolean fileIsExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean createSDCardDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * 拷贝后关闭两个流
     */
    public static boolean copyFile(OutputStream out, InputStream in) {
        if (out == null || in == null) {
            return false;
        }
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 带单位的文件大小，如"1.5MB"
     */
    public static String getFileSize(String path) {
        return FileSizeUtils.formatSize(new File(path).length());
    }

    /**
     * 目录存在且为空；已有文件被删掉
     */
    public static boolean prepareDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) {
            deleteContents(dir);
            return true;
        }
        return dir.mkdirs();
    }

    /**
     * 删除文件，或递归删除目录及其内容
     */
    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete();
    }

    /**
     * Unpacks a zip into dirPath; entries that would land outside dirPath are skipped.
     */
    public static boolean unzip(String zipPath, String dirPath) {
        File dir = new File(dirPath);
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            String base = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 清空目录里的内容，保留目录本身
     */
    public static void cleanDir(File dir) {
        deleteContents(dir);
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
        }
    }
}
