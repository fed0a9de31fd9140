package com.miterix.utilslibrary.file;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 类名称: FileSizeUtils
 * 功能备注:文件或文件夹大小
 */
public class FileSizeUtils {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private FileSizeUtils() {
    }

    /**
     * @param sizeType SIZETYPE_B、SIZETYPE_KB、SIZETYPE_MB或SIZETYPE_GB，保留两位小数
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long size = file.isDirectory() ? getFilesSize(file) : file.length();
        return toUnit(size, sizeType);
    }

    /**
     * 按B、KB、MB、GB自动换单位，如"1.5MB"
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return toUnit(size, SIZETYPE_KB) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return toUnit(size, SIZETYPE_MB) + "MB";
        }
        return toUnit(size, SIZETYPE_GB) + "GB";
    }

    private static double toUnit(long size, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / (1024d * 1024);
                break;
            case SIZETYPE_GB:
                value = size / (1024d * 1024 * 1024);
                break;
            default:
                value = size;
                break;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long getFilesSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFilesSize(file) : file.length();
        }
        return size;
    }
}
