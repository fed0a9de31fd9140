/*
 * Cuts the highlighted view's oval out of the guide overlay's bitmap. Drawing with the CLEAR
 * transfer mode over viewPosInfo.rectF sets those pixels fully transparent, so the view underneath
 * shows through.
 */
package com.cyrofen.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import zhy.com.highlight.HighLight;

/**
 * 引导层里被高亮的控件挖成椭圆的透明区域
 */
public class HighlightTip implements HighLight.LightShape {

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawOval(viewPosInfo.rectF, paint);
    }
}
