/*
 * Normalizes color strings to '#' form, scales a color's alpha by a 0–1 fraction, and greys out a
 * view by rendering its hardware layer through a zero-saturation filter.
 */
package com.miterix.utilslibrary

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

object ColorUtils {
    /**
     * 判断色值是否以 # 开头
     *
     * @param colorStr 原始色值
     * @return 返回正常格式的色值
     */
    fun colorJudge(colorStr: String?): String {
        try {
            if (colorStr == null || colorStr.isEmpty()) {
                return "#ffffff"
            }
            return if (!colorStr.startsWith("#")) {
                // Only strings of 6 or 8 characters get a '#' prefix, so "ff0000" becomes
                // "#ff0000"; any other length, such as "fff", falls back to white.
                if (colorStr.length == 6 || colorStr.length == 8) {
                    "#$colorStr"
                } else {
                    "#ffffff"
                }
            } else {
                colorStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "#ffffff"
    }

    fun getAlphaColor(color: Int, alpha: Float):Int{
        // An alpha of 0.5 gives (255*0.5).toInt() = 127, and the red, green and blue channels are
        // copied from color.
        return Color.argb((255*alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * 页面置灰：以去色的画笔绘制整个视图
     */
    @JvmStatic
    fun applyGrey(view: View) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
