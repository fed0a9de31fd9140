/*
 * Paints a rounded rectangle or a circle with a blurred drop shadow underneath, as a view
 * background. The static apply helpers fill a ShapeBuilder, build the drawable, switch the view to
 * a software layer and set the drawable as its background. When the drawable is given bounds, it
 * shrinks them by the shadow radius and shifts them against the shadow offset so the blur fits
 * inside the view. Each draw first paints the shape with the shadow paint, then paints it again
 * with the fill paint, which holds either a solid colour or a horizontal gradient.
 */
package com.pelmevex.app204634.wedgit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 阴影形状Drawable
 * 支持渐变色
 * 支持动态设置圆角
 * 支持动态设置阴影颜色，模糊半径，高度差
 * 支持矩形、圆形
 */
public class ShadowShapeDrawable extends Drawable {

    /**
     * Only SHAPE_RECTANGLE is tested in draw; any other value, SHAPE_OVAL included, draws a
     * circle.
     */
    public static final int SHAPE_RECTANGLE = 1;
    public static final int SHAPE_OVAL = 2;

    public int[] colors; // 颜色
    public int shape; // 形状
    public int cornerRadius; // 圆角半径

    public int shadowRadius; // 阴影半径
    public int shadowOffsetX; // X轴偏差
    public int shadowOffsetY; // Y轴偏差


    public Paint shadowPaint;// 绘制阴影
    public Paint fillPaint; // 绘制填充色

    /**
     * Inset drawing area computed by setBounds; null until the first setBounds call, and draw
     * reads it without a check.
     */
    public RectF bounds;

    /**
     * Leaves the fill at the builder's single zero entry, the fully transparent colour value, and
     * keeps the default rectangle shape.
     */
    public static void applyRectShadow(View v, int radius, int shadowColor, int shadowRadius, int x, int y) {
        ShadowShapeDrawable d = new ShapeBuilder()
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(x)
                .setOffsetY(y)
                .build();
        // A software layer is used because Paint shadow layers on shapes are not drawn under
        // hardware acceleration on older API levels, so the shadow could otherwise be missing.
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    /**
     * Sets a solid fill through setSolidColor with the default rectangle shape.
     */
    public static void applySolidShadow(View v, int color, int radius, int shadowColor, int shadowRadius, int x, int y) {
        ShadowShapeDrawable d = new ShadowShapeDrawable.ShapeBuilder()
                .setSolidColor(color)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(x)
                .setOffsetY(y)
                .build();

        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    /**
     * The shape argument is passed through unchecked; anything other than SHAPE_RECTANGLE ends up
     * as a circle.
     */
    public static void applyShapedSolidShadow(View v, int shape, int color, int radius, int shadowColor, int shadowRadius, int x, int y) {
        ShadowShapeDrawable d = new ShadowShapeDrawable.ShapeBuilder()
                .setShape(shape)
                .setSolidColor(color)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(x)
                .setOffsetY(y)
                .build();
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    /**
     * A one-element array acts as a solid colour; two or more entries give a left-to-right
     * gradient.
     */
    public static void applyGradientShadow(View v, int[] colors, int radius, int shadowColor, int shadowRadius, int x, int y) {

        ShadowShapeDrawable d = new ShadowShapeDrawable.ShapeBuilder()
                .setColors(colors)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(x)
                .setOffsetY(y)
                .build();

        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(v, d);
    }

    /**
     * The color arguments are stored as given, and the array is kept by reference, so later
     * changes to it show up on the next draw.
     */
    public ShadowShapeDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowOffsetX, int shadowOffsetY) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;


        // The shadow paint's own colour is transparent; setShadowLayer supplies the visible blur
        // in shadowColor, with shadowRadius blur and the X and Y offsets.
        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(Color.TRANSPARENT);
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        this.shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        // Fill colour or shader is set at draw time from colors, not here.
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {

        // A null colours array leaves fillPaint with whatever colour or shader it already has.
        if (this.colors != null) {
            if (this.colors.length == 1) {
                this.fillPaint.setColor(this.colors[0]);
            } else {
                // A new LinearGradient is built on every draw, running from the left edge to the
                // right edge at one y value, so colours change only horizontally and are spaced
                // evenly because positions are null.
                this.fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, this.colors, null, Shader.TileMode.CLAMP));
            }
        }

        // The shadow is drawn before the fill so that the fill is painted on top of it with the
        // same corner radius.
        if (this.shape == SHAPE_RECTANGLE) {
            canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius, this.shadowPaint);
            canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius, this.fillPaint);
        } else {
            // Circle radius is half the shorter side: a 164 by 64 area gives radius 32 centred in
            // it.
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, this.shadowPaint);
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, this.fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter are applied only to shadowPaint; the fill is left as it is.
        this.shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow blur and the transparent corners let content
        // behind show through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Each side is inset by shadowRadius to leave room for the blur and then shifted against
        // the offset so the displaced shadow still fits: bounds 0,0,200,100 with radius 18, X
        // offset 0 and Y offset 6 give 18,12,182,76.
        this.bounds = new RectF(left + shadowRadius - shadowOffsetX, top + shadowRadius - shadowOffsetY, right - shadowRadius - shadowOffsetX, bottom - shadowRadius - shadowOffsetY);
    }

    /**
     * Collects shape, corner radius, shadow and fill settings with defaults: rectangle, radius 12,
     * shadow radius 18, no offset, and semi-transparent black shadow.
     */
    public static class ShapeBuilder {
        public int shape = 1;
        public int radius = 12;
        public int shadowColor = Color.parseColor("#4d000000");
        public int shadowRadius = 18;
        public int offsetY = 0;
        public int offsetX = 0;
        /**
         * A single entry that defaults to zero, so without a colour setter the fill is
         * transparent.
         */
        public int[] colors = new int[1];

        public ShapeBuilder setSolidColor(int color) {
            // Writes into index 0 of whatever array the builder holds, so after setColors it
            // changes the first entry of the caller's array.
            this.colors[0] = color;
            return this;
        }

        public ShapeBuilder setColors(int[] colors) {
            // Stores the array by reference; a null array leaves the fill paint unset at draw
            // time.
            this.colors = colors;
            return this;
        }

        public ShapeBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ShapeBuilder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShapeBuilder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShapeBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShapeBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }


        public ShapeBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowShapeDrawable build() {
            // Each build shares the builder's colour array with the new drawable instead of
            // copying it.
            return new ShadowShapeDrawable(this.shape, this.colors, this.radius, this.shadowColor, this.shadowRadius, this.offsetX, this.offsetY);
        }
    }

}
