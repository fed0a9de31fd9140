/*
 * Detects GIF image URLs and rewrites them to request a JPG rendering through an imageView2 query.
 */
package com.miterix.utilslibrary.image;

import android.text.TextUtils;

import com.miterix.utilslibrary.StringUtils;

public class PLUrlFormat {

    public static final String PL_GIF_THUMB = "/format/jpg";

    /**
     * 判断链接是否为gif图片，包含.gif后缀即判断为gif图片
     *
     * @param url
     * @return 是否为gif
     */
    public static boolean isGifUrl(String url) {
        return !StringUtils.isEmpty(url) && url.toLowerCase().contains(".gif");

    }

    public static String getGif2JpgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains(".gif")) {
            if (url.contains("imageView2")) {
                // With an existing imageView2 parameter only the format step is appended;
                // otherwise a .gif URL gains "?imageView2/2/format/jpg". This .gif check is
                // case-sensitive, unlike isGifUrl.
                url += (PL_GIF_THUMB);
            } else {
                url += "?imageView2/2" + PL_GIF_THUMB;
            }
        }
        return url;
    }
}
