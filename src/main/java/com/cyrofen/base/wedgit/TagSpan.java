/*
 * Draws a tag picture in place of a run of text, centred on the line, and reserves its width plus
 * a gap so the following text starts after it. The drawable constructor fixes the bounds and the
 * gap. The text constructor builds a ColorTagDrawable filled with the colour that parseColor
 * returns. getSize and draw both read the bounds set here.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * Span replacing its text with a tag drawable, vertically centred on the line, followed by a small gap.
 * Built from a drawable, or from a label text and colour ("#RRGGBB"; empty = the skin's main colour),
 * which becomes a filled {@link ColorTagDrawable}.
 */
public class TagSpan extends ReplacementSpan {

    private final Drawable drawable;
    private final int gap;

    public TagSpan(Drawable drawable) {
        this.drawable = drawable;
        // A drawable with no bounds gets its intrinsic size, because getSize and draw use the
        // bounds and would otherwise see zero width and height.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // A quarter of the height, at least 4px: a 40px tag gets 10px and a 12px tag gets 4px.
        this.gap = Math.max(4, drawable.getIntrinsicHeight() / 4);
    }

    public TagSpan(Context context, String text, String color) {
        this(new ColorTagDrawable(context, text, Color.WHITE, parseColor(context, color), true));
    }

    static int parseColor(Context context, String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // A bare hex value such as FF0000 gets its # added. An unparsable value falls
                // through to the skin colour, as does a null or empty one.
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ConfigHelper.getColorMainInt(context);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The font metrics are left untouched, so the tag doesn't change the line height.
        return drawable.getBounds().width() + gap;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so this is the vertical middle of the glyphs. With baseline 100,
        // ascent -30 and descent 8 the centre is 89, and a 20px tag then starts at 79.
        int lineCentre = y + (fm.descent + fm.ascent) / 2;
        int h = drawable.getBounds().height();
        // save and restore undo the translation so text drawn after the span isn't shifted.
        canvas.save();
        canvas.translate(x, lineCentre - h / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
