/*
 * Appends a static-frame suffix to remote gif addresses; all the public converters go through
 * convert.
 */
package com.cyrofen.base.util;

/**
 * 类名称: GifUtils
 * 功能备注:列表里的网络gif只显示第一帧：地址后加"/format/jpg"(同util.ImageUtils.getUriWithPath)
 */
public class GifUtils {

    private static final String STATIC_FRAME = "/format/jpg";

    private GifUtils() {
    }

    public static boolean isGif(String url) {
        // The match is case-insensitive and may be anywhere in the address, so "A.GIF?x=1" counts
        // as a gif; null gives false.
        return url != null && url.toLowerCase().contains(".gif");
    }

    /**
     * 网络gif(本地文件除外)，且还没转成静态图
     */
    public static boolean isConvertible(String url) {
        // Local paths starting with "/" or "file:" stay unchanged, and an address that already has
        // the suffix is not suffixed again, so a second convert returns the same string.
        return isGif(url) && !url.startsWith("/") && !url.startsWith("file:") && !url.endsWith(STATIC_FRAME);
    }

    public static String convert(String url) {
        return isConvertible(url) ? url + STATIC_FRAME : url;
    }

    public static String convertGifUrl(String url) {
        return convert(url);
    }

    public static String formatGifUrl(String url) {
        return convert(url);
    }

    public static String formatUrl(String url) {
        return convert(url);
    }
}
