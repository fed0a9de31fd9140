/*
 * Process-wide bitmap cache, keyed by path, that is created lazily behind a synchronized
 * getInstance and backed by an LruCache that evicts the least recently used entries first.
 */
package com.pelmevex.app204634.easemob.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存中的图片缓存（按路径），占用上限为可用内存的八分之一
 */
public class ImageCache {
    private static ImageCache imageCache = null;
    private final LruCache<String, Bitmap> cache;

    private ImageCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        cache = new LruCache<String, Bitmap>(maxMemory / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Measures entries in bytes so they match the byte budget; for example, a 100x100
                // ARGB_8888 bitmap typically counts 400 × 100 = 40000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public static synchronized ImageCache getInstance() {
        if (imageCache == null) {
            imageCache = new ImageCache();
        }
        return imageCache;
    }

    public Bitmap put(String key, Bitmap value) {
        return cache.put(key, value);
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }
}
