/*
 * Returns tinted copies of drawables so the color does not spread to other users of the same
 * resource; every public method funnels into getTintDrawable(Drawable, int).
 */
package com.miterix.utilslibrary.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtil {

    /**
     * 获取被染色之后的 Drawable
     *
     * @param drawable 原资源
     * @param color    染色值
     * @return 染色之后的 Drawable
     */
    public static Drawable getTintDrawable(Drawable drawable, @ColorInt int color) {
        Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable gives a separate instance and mutate gives it its own state, so the tint
        // leaves the shared original untouched; without a constant state the passed drawable
        // itself is wrapped.
        Drawable mutableDrawable = DrawableCompat.wrap(null == state ? drawable : state.newDrawable()).mutate();
        // Bounds follow the original's intrinsic size, which setCompoundDrawables needs in order
        // to draw.
        mutableDrawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(mutableDrawable, color);
        return mutableDrawable;
    }


    public static Drawable getTintDrawable(Context context, @DrawableRes int drawLeftRes, @ColorInt int color) {
        Drawable drawLeft = ContextCompat.getDrawable(context, drawLeftRes);
        if (null != drawLeft) {
            return getTintDrawable(drawLeft, color);
        }
        // A resource that resolves to null gives null rather than throwing.
        return null;
    }

    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        return getTintDrawable(drawable, color);
    }

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        return getTintDrawable(drawable, color);
    }

    public static Drawable tintDrawable(Context context, @DrawableRes int drawLeftRes, @ColorInt int color) {
        return getTintDrawable(context, drawLeftRes, color);
    }

    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawLeftRes, @ColorInt int color) {
        return getTintDrawable(context, drawLeftRes, color);
    }
}
