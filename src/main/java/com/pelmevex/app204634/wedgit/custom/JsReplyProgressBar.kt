/*
 * Draws a circular progress indicator: a translucent black disc with a white, round-capped arc
 * over it whose sweep follows mProgress out of 100. setProgress stores the value and invalidates
 * the view, so the next onDraw redraws the arc.
 */
package com.pelmevex.app204634.wedgit.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.LogUtils

class JsReplyProgressBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    var mProgress = 0
    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = Color.parseColor("#99000000")

        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = DeviceUtils.dp2px(getContext(), 2f).toFloat()
        progressPaint.color = Color.WHITE
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.measuredWidth
        val height = this.measuredHeight
        // The disc radius is half the shorter side, so the disc fits inside views that are not
        // square.
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), if (width < height) (width / 2).toFloat() else (height / 2).toFloat(), bgPaint)
        // The sweep is in degrees: a progress of 25 gives 0.25 × 360 = 90, a quarter circle.
        val degree = (mProgress.toFloat() / 100) * 360
        LogUtils.d("JsReplyProgressBar: degree$degree  progress$mProgress")
        // The arc bounds are inset by half the stroke width so the stroke stays inside the view;
        // -90 starts the arc at the top, and a positive sweep runs clockwise.
        canvas?.drawArc(progressPaint.strokeWidth / 2f, progressPaint.strokeWidth / 2f, width - progressPaint.strokeWidth / 2, height - progressPaint.strokeWidth / 2, -90f, degree, false, progressPaint)
    }

    fun setProgress(progress: Int) {
        this.mProgress = progress
        invalidate()
    }
}
