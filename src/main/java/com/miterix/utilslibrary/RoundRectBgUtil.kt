/*
 * Extension functions that give a view a new rounded GradientDrawable background, which is either
 * filled, outlined with a stroke, or filled with separate radii for each corner.
 */
package com.miterix.utilslibrary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.setRoundRectBg(color: Int = Color.WHITE, cornerRadius: Int = 8) {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    drawable.cornerRadius = cornerRadius.toFloat()
    this.background = drawable
}

fun View.setRoundRectStroke(color: Int = Color.WHITE, cornerRadius: Int = 8, strokeWidth: Int = 0) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = cornerRadius.toFloat()
    drawable.setStroke(strokeWidth, color)
    this.background = drawable
}

fun View.setRoundRectBg(color: Int = Color.WHITE, cornerRadius: FloatArray) {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    // cornerRadii expects eight values, an x and a y radius for each corner, in the order
    // top-left, top-right, bottom-right, bottom-left.
    drawable.cornerRadii = cornerRadius
    this.background = drawable
}
