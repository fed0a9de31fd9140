/*
 * Replaces a view's background with a drawable that paints a rounded rectangle twice. The first
 * pass uses a paint carrying a shadow layer, which draws the blurred, offset shadow. The second
 * pass draws the plain background on top. The view is switched to software rendering so the shadow
 * layer shows.
 */
package com.pelmevex.app204634.wedgit;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a view a rounded background of one colour with a soft shadow around it.
 */
public class ShadowHelper {

    /**
     * @param shapeRadius  corner radius of the background
     * @param shadowRadius blur radius of the shadow
     * @param offsetX      horizontal shift of the shadow
     * @param offsetY      vertical shift of the shadow
     */
    public static void setShadow(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // Shadow layers on shapes are not drawn by hardware rendering on older platform versions,
        // so the view is drawn in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int shapeRadius;
        private final int shadowRadius;
        private final int offsetX;
        private final int offsetY;

        ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            this.shapeRadius = shapeRadius;
            this.shadowRadius = shadowRadius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            bgPaint.setColor(bgColor);
            // The shadow paint is filled with the background colour. Its shape is covered by the
            // second pass, so only the shadow outside it remains visible.
            shadowPaint.setColor(bgColor);
            shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            rect.set(getBounds());
            // The shape is inset by the blur radius on every side to leave room for the shadow
            // inside the bounds. For example, a 200 × 100 view with a blur of 10 draws a 180 × 80
            // shape.
            rect.inset(shadowRadius, shadowRadius);
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filters are applied to the background paint only.
            bgPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bgPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
