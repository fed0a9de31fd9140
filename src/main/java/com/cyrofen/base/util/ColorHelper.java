/*
 * Scales a 0..1 opacity to 0..255 by rounding and sets it on the colour, e.g. 0.15 gives
 * round(38.25) = 38.
 */
package com.cyrofen.base.util;

import androidx.core.graphics.ColorUtils;

/**
 * Colour with another opacity, e.g. the theme colour at 15% as a light background.
 */
public class ColorHelper {

    public static int withAlpha(int color, float alpha) {
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }
}
