/*
 * Folds video text to three lines with an expand label, and when expanding is allowed shows it in
 * full with a collapse label. setContent records the text, the fallback width and the allowed
 * flag, then calls showContent. showContent measures the text with StaticLayout and chooses plain,
 * folded or expanded text. When canExpand is false, the expand click leaves the text folded and
 * only reports onExpand to the listener.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 视频详情正文：超过 3 行折叠；可展开时就地展开/收起，否则点“全文”只回调 onExpand
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ExpandListener {
        fun onExpand(view: ExpandTextView)
        fun onCollapse(view: ExpandTextView)
    }

    private var content: CharSequence = ""
    private var contentWidth = 0
    private var expanded = false
    private var canExpand = true
    private var expandListener: ExpandListener? = null

    fun setExpandListener(listener: ExpandListener?) {
        expandListener = listener
    }

    fun setContent(text: CharSequence?, width: Int, isExpand: Boolean, canExpand: Boolean) {
        content = text ?: ""
        contentWidth = width
        // A request to open expanded is ignored when expanding is not allowed, so the collapse
        // label never appears in that case.
        expanded = isExpand && canExpand
        this.canExpand = canExpand
        movementMethod = LinkMovementMethod.getInstance()
        showContent()
    }

    private fun showContent() {
        // Before measurement contentWidth stands in for the width. A width of 0 or less shows the
        // whole text with no label.
        val width = if (measuredWidth > 0) measuredWidth - paddingLeft - paddingRight else contentWidth
        if (width <= 0) {
            text = content
            return
        }
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, width).build()
        if (layout.lineCount <= MAX_LINES) {
            text = content
            return
        }
        val builder: SpannableStringBuilder
        if (expanded) {
            builder = SpannableStringBuilder(content).append(" ")
            appendAction(builder, "收起") {
                expanded = false
                expandListener?.onCollapse(this)
                showContent()
            }
        } else {
            // Keeps text up to the end of the third line minus 5 characters, to leave room for the
            // dots and label. A line end of 90 keeps 85, and the result is never below 0.
            val end = maxOf(0, layout.getLineEnd(MAX_LINES - 1) - 5)
            builder = SpannableStringBuilder(content.subSequence(0, end)).append("...")
            appendAction(builder, "全文") {
                // Stays folded when canExpand is false, and showContent then rebuilds the same
                // folded text after the listener runs.
                expanded = canExpand
                expandListener?.onExpand(this)
                showContent()
            }
        }
        text = builder
    }

    private fun appendAction(builder: SpannableStringBuilder, label: String, action: () -> Unit) {
        val start = builder.length
        builder.append(label)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.WHITE
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        const val MAX_LINES = 3
    }
}
