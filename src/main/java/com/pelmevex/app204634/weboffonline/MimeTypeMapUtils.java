/*
 * Finds the MIME type for a URL by cutting the URL down to its file extension and looking that up
 * in a MimeTypeMap. Both the system lookup and the X5 lookup go through the same extension parser.
 */
package com.pelmevex.app204634.weboffonline;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeMapUtils {

    public static String getFileExtensionFromUrl(String url) {
        String extension = url.toLowerCase();
        if (!TextUtils.isEmpty(extension)) {
            //Remove anchor part of the URL
            int i = extension.lastIndexOf('#');
            // The index must be greater than 0, so a '#' or '?' at the very start is kept.
            if (i > 0) extension = extension.substring(0, i);
            //Remove query part of the URL if any
            i = extension.lastIndexOf('?');
            if (i > 0) extension = extension.substring(0, i);
            //Keep only the last path segment
            i = extension.lastIndexOf('/');
            if (i >= 0) extension = extension.substring(i + 1);
            if (!extension.isEmpty()) {
                //Extract the part after the last dot
                i = extension.lastIndexOf('.');
                // Only the text after the last dot is returned, so "a.tar.gz" gives "gz".
                if (i >= 0) return extension.substring(i + 1);
            }
        }
        return "";
    }

    public static String getMimeTypeFromUrl(String url) {
        // MimeTypeMap returns null when the extension is not known, so callers must handle null.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMapUtils.getFileExtensionFromUrl(url));
        return mimeType;
    }

    public static String getMimeTypeFromUrlX5(String url) {
        // Same lookup, but through the X5 engine's own MimeTypeMap singleton.
        String mimeType = com.tencent.smtt.sdk.MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMapUtils.getFileExtensionFromUrl(url));
        return mimeType;
    }

    public static String getMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
