package com.miterix.utilslibrary.encrypt;

import android.util.Base64;

/**
 * 类名称: Base64Utils
 * 功能备注:Base64编解码
 */
public class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
