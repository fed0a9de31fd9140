/*
 * Hashes bytes by decoding them as UTF-8 text and passing that string to MD5Utils.getCode.
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.encrypt.MD5Utils;

import java.nio.charset.StandardCharsets;

/**
 * 类名称: CodecUtils
 * 功能备注:请求头里设备标识的摘要(MD5，32位小写十六进制)
 */
public class CodecUtils {

    private CodecUtils() {
    }

    public static String digest(byte[] data) {
        return MD5Utils.getCode(new String(data, StandardCharsets.UTF_8));
    }
}
