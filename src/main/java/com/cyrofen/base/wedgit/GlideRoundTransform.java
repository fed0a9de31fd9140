/*
 * Glide calls transform to centre-crop the decoded bitmap to the requested size. The crop is then
 * painted through a clamped BitmapShader as a rounded rectangle into a pooled ARGB_8888 bitmap of
 * the same size, so the corners stay unpainted. equals, hashCode and updateDiskCacheKey depend
 * only on the radius, which lets Glide's memory and disk caches tell transforms with different
 * radii apart.
 */
package com.cyrofen.base.wedgit;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide transformation: centre-crops to the target size and rounds the corners by {@code radius} px. */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.cyrofen.base.wedgit.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The bitmap is taken from Glide's pool rather than newly allocated, so memory can be
        // reused.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Combines the class ID with the radius, so transforms that are equal also hash alike, in
        // line with equals.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is the ID text followed by the radius; for example, radius 8 appends
        // "8". Results cached for different radii therefore get different keys.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
