/*
 * An image view that can keep a fixed width-to-height ratio, set from an XML attribute or from
 * setAspectRatio. After the normal measuring, a positive ratio replaces one measured side.
 */
package com.pelmevex.app204634

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This negative value turns the ratio off, because onMeasure acts only when the ratio is
         * above zero.
         */
        const val DEFAULT_RATIO = -1f
    }

    var ratio = DEFAULT_RATIO

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AspectRatioImageView)
            // Reads the first attribute of the styleable set. If it is absent, the ratio stays
            // turned off.
            ratio = typedArray.getFloat(0, DEFAULT_RATIO)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio > 0) {
            var width = measuredWidth
            var height = measuredHeight
            // Width wins. With width 300 and ratio 1.5, the height becomes 200. Width is derived
            // only when the measured width is 0: height 200 gives 300. Both results are cut down
            // to whole pixels.
            if (width > 0) {
                height = (width / ratio).toInt()
            } else if (height > 0) {
                width = (height * ratio).toInt()
            } else {
                return
            }
            setMeasuredDimension(width, height)
        }
    }

    /**
     * 设置宽高比
     */
    fun setAspectRatio(ratio: Float) {
        // A negative value is ignored and the old ratio is kept. Zero is accepted and turns the
        // adjustment off.
        if (ratio < 0f) {
            return
        }
        this.ratio = ratio
        // Measuring runs again so the new ratio is used.
        requestLayout()
    }
}
