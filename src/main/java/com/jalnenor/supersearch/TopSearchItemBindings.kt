/*
 * A binding adapter that styles a top-search subscript label. It starts from a fresh mutable copy
 * of the grey button drawable and recolors it only when the entity has both subscript text and a
 * background color. The subscript flag then sets the label's visibility.
 */
@file:JvmName("TopSearchItemModelKt")

package com.jalnenor.supersearch

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelmevex.app204634.R
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity
import com.miterix.utilslibrary.ColorUtils

@BindingAdapter("render_subscript")
fun renderTv(textView: TextView, entity: TopSearchItemEntity?) {
    val drawable = textView.context.getDrawable(R.drawable.btn_grey)?.mutate() as GradientDrawable
    if (!entity?.subscript_text.isNullOrEmpty() &&
            !entity?.subscript_bg_color.isNullOrEmpty()) {
        // Color.parseColor throws IllegalArgumentException if the string returned by colorJudge
        // isn't a parsable color.
        drawable.setColor(Color.parseColor(ColorUtils.colorJudge(entity?.subscript_bg_color)))
    }
    // Only a non-null entity with subscript == 0 hides the label, and INVISIBLE keeps its layout
    // space; a null entity leaves it visible with null text.
    textView.visibility = if (entity != null && entity.subscript == 0) View.INVISIBLE else View.VISIBLE
    textView.text = entity?.subscript_text
    textView.background = drawable
}
