package com.cyrofen.base.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * A picture or video address as an Uri for the views: an address with a scheme (http, https,
 * file, content) is parsed as it is; a bare path is a local file.
 */
public class MediaUrlHelper {

    public static Uri toUri(Context context, String url) {
        if (url.contains("://")) {
            return Uri.parse(url);
        }
        return Uri.fromFile(new File(url));
    }
}
