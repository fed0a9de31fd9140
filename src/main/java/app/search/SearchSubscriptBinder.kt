/*
 * Styles a search item's badge TextView by setting its text, its visibility and a grey background
 * that can take the item's own color.
 */
package app.search

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity
import com.miterix.base.R
import com.miterix.utilslibrary.ColorUtils

fun bindSubscript(textView: TextView, topSearchItemEntity: TopSearchItemEntity?) {
    // mutate() gives this view its own drawable state, so setColor does not tint other users of
    // btn_grey.
    val toggleButton = textView.context.getDrawable(R.drawable.btn_grey)?.mutate() as GradientDrawable
    if (!topSearchItemEntity?.subscript_text.isNullOrEmpty()) {
        if (!topSearchItemEntity?.subscript_bg_color.isNullOrEmpty()) {
            toggleButton.setColor(Color.parseColor(ColorUtils.colorJudge(topSearchItemEntity?.subscript_bg_color)))
        }
    }
    // A null item stays VISIBLE with null text, while subscript 0 uses INVISIBLE, which keeps the
    // badge's layout space.
    textView.visibility = if (topSearchItemEntity == null)
        View.VISIBLE else if (topSearchItemEntity.subscript == 0) View.INVISIBLE else View.VISIBLE
    textView.text = topSearchItemEntity?.subscript_text
    textView.background = toggleButton
}
