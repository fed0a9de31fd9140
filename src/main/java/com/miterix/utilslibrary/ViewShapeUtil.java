/*
 * Gives a View a GradientDrawable background built in code: a solid color with one corner radius,
 * per-corner radii, or a radius plus a stroke. The alias methods forward unchanged to
 * setRoundBackground, setRoundCorners or setStrokeBackground. Each call replaces the view's
 * current background with a new drawable.
 */
package com.miterix.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 类名称: ViewShapeUtil
 * 功能备注:用代码给View设置圆角、描边背景
 */
public class ViewShapeUtil {

    private ViewShapeUtil() {
    }

    /**
     * 纯色圆角背景，radius单位px
     */
    public static void setRoundBackground(View view, int solidColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // The radius is in pixels and passed straight through, so dp values need DensityUtil.dp2px
        // first.
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setCornerBackground(View view, int solidColor, int radius) {
        setRoundBackground(view, solidColor, radius);
    }

    public static void setShapeBackground(View view, int solidColor, int radius) {
        setRoundBackground(view, solidColor, radius);
    }

    public static void setSolidShape(View view, int solidColor, int radius) {
        setRoundBackground(view, solidColor, radius);
    }

    /**
     * 四个角分别设置，依次为左上、右上、右下、左下，每个角两个值(x,y)
     */
    public static void setCornerBackground(View view, int solidColor, Number... radii) {
        // A call with a single radius picks the int overload above, because Java prefers a
        // non-varargs match; two or more numbers land here. Any Number type works, since each one
        // is converted with floatValue.
        float[] values = new float[radii.length];
        for (int i = 0; i < radii.length; i++) {
            values[i] = radii[i].floatValue();
        }
        setRoundCorners(view, solidColor, values);
    }

    public static void setRoundCorners(View view, int solidColor, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // GradientDrawable reads eight values, an x and a y radius for each corner, in the order
        // the method comment gives.
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }

    /**
     * 圆角描边背景，radius、strokeWidth单位px
     */
    public static void setStrokeBackground(View view, int solidColor, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        // The stroke width is in pixels and is drawn along the same rounded outline.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    public static void setRoundStrokeBackground(View view, int solidColor, int radius, int strokeColor, int strokeWidth) {
        setStrokeBackground(view, solidColor, radius, strokeColor, strokeWidth);
    }

    public static void setStrokeShape(View view, int solidColor, int radius, int strokeColor, int strokeWidth) {
        setStrokeBackground(view, solidColor, radius, strokeColor, strokeWidth);
    }
}
