/*
 * Renders an integer as a row of digit images instead of text. The constructor decodes one bitmap
 * per digit into an array indexed by digit value. setNumber stores the value and triggers both
 * layout and redraw: onMeasure sizes the view to the summed digit widths and the tallest digit,
 * and onDraw places each digit left to right along the top edge.
 */
package com.pelmevex.app204634.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app204634.R

class LikeNumber : AppCompatImageView {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        // Position i must hold the image for digit i, because onDraw and onMeasure index the
        // decoded bitmaps by the digit's value.
        digitResIds = arrayOf(
            R.mipmap.icon_like_num_0,
            R.mipmap.icon_like_num_1,
            R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3,
            R.mipmap.icon_like_num_4,
            R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6,
            R.mipmap.icon_like_num_7,
            R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
        )
        var i = 0
        for (resId in digitResIds){
            digitBitmaps[i] = BitmapFactory.decodeResource(context.resources, resId)
            i++
        }
    }
    var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var number = 0
    private var digitBitmaps = arrayOfNulls<Bitmap>(10)
    var digitResIds: Array<Int>

    fun setNumber(number: Int) {
        this.number = number
        invalidate()
        // A different digit count changes the width that onMeasure reports, so layout has to rerun
        // as well as drawing.
        requestLayout()
    }

     override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val   digitString = number.toString()
        var   digitOffset = 0f
        for (i in 0 until digitString.length) {
            // each digit is drawn after the summed widths of the digits before it
            for (j in 1 ..i) {
                val currentDigit = digitString[j-1].toString().toInt()
                digitOffset += digitBitmaps[currentDigit]?.width!!.toFloat()
            }
            val digitIndex = digitString[i].toString().toInt()
            val digitBitmap = digitBitmaps[digitIndex]
            if (digitBitmap != null) {
                canvas?.drawBitmap(digitBitmap, digitOffset, 0f, paint)
            }
            digitOffset = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set below replaces whatever super measured, and the parent's specs are not
        // applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var desiredWidth = 0
        val desiredHeight: Int
        var maxHeight = 0
        val   digitString = number.toString()

        for (i in 0 until digitString.length) {
            val currentDigit = digitString[i].toString().toInt()
            val digitBitmap = digitBitmaps[currentDigit]
            // A digit whose image did not decode adds neither width nor height.
            if (digitBitmap != null) {
                desiredWidth += digitBitmap.width
                maxHeight = maxHeight.coerceAtLeast(digitBitmap.height)
            }
        }
        desiredHeight = maxHeight

        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}
