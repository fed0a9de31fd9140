/*
 * Decides whether a picture is tall and narrow by reading only its size. The file and content-URI
 * checks decode the bounds without pixels, then share the width-and-height test.
 */
package com.pelmevex.app204634.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * "Long" pictures (screenshots of long pages): height at least {@link #LONG_RATIO} times the width.
 * They are sent uncompressed and shown fitted to the width, since scaling them to fit the screen
 * would make them unreadable.
 */
public final class LongImageHelper {

    public static final float LONG_RATIO = 3f;

    private LongImageHelper() {
    }

    public static boolean isLongImage(int width, int height) {
        // Sizes of zero or below, which the bounds decode leaves when a file cannot be read, are
        // never long. For example, a width of 1080 needs a height of at least 1080 × 3 = 3240.
        return width > 0 && height > 0 && height >= width * LONG_RATIO;
    }

    public static boolean isLongImage(String path) {
        if (path == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return isLongImage(options.outWidth, options.outHeight);
    }

    public static boolean isLongImageUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        // try-with-resources closes the stream, and any failure to open or read it counts as not
        // long.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return isLongImage(options.outWidth, options.outHeight);
        } catch (Exception e) {
            return false;
        }
    }
}
