/*
 * Shows comment text folded to five lines with an expand label, or in full with a shrink label,
 * but only when the text wraps past five lines. setContent stores the text, the fallback width and
 * the fold state, then calls showContent. showContent lays the text out with StaticLayout at the
 * view's inner width and picks the plain, folded or expanded form. The labels are ClickableSpans
 * added by appendAction; a click flips the state, tells the listeners and rebuilds the text.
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
 * 评论正文：超过 5 行时折叠，末尾显示“全文”，点开后显示“收起”
 */
class CommentExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnExpandListener {
        fun onExpand(view: CommentExpandTextView)
        fun onShrink(view: CommentExpandTextView)
    }

    interface OnLinkClickListener {
        fun onExpandClick(view: CommentExpandTextView?)
        fun onLinkClick(view: CommentExpandTextView?)
    }

    private var content: CharSequence = ""
    /**
     * The width used for layout only while measuredWidth is still 0.
     */
    private var contentWidth = 0
    private var expandEnable = true
    private var expanded = false
    private var expandListener: OnExpandListener? = null
    private var linkClickListener: OnLinkClickListener? = null

    fun setExpandEnable(enable: Boolean) {
        expandEnable = enable
    }

    fun setExpandListener(listener: OnExpandListener?) {
        expandListener = listener
    }

    fun setExpandListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
    }

    fun setContent(text: CharSequence?, width: Int, isExpand: Boolean, textColor: Int) {
        content = text ?: ""
        contentWidth = width
        expanded = isExpand
        setTextColor(textColor)
        // Without LinkMovementMethod the label spans would draw but never receive clicks.
        movementMethod = LinkMovementMethod.getInstance()
        showContent()
    }

    fun updateForRecyclerView(text: CharSequence?, width: Int, isExpand: Boolean, textColor: Int) {
        setContent(text, width, isExpand, textColor)
    }

    private fun showContent() {
        // Inner width is the measured width minus horizontal padding. When expanding is disabled
        // or the width is 0 or less, the full text is shown with no label.
        val width = if (measuredWidth > 0) measuredWidth - paddingLeft - paddingRight else contentWidth
        if (!expandEnable || width <= 0) {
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
            appendAction(builder, SHRINK) {
                expanded = false
                expandListener?.onShrink(this)
                showContent()
            }
        } else {
            // The cut point is the end of the fifth line minus ELLIPSIS_ROOM characters, which
            // leaves room for the dots and label. A line end of 120 keeps 115 characters, and
            // maxOf stops the result from going below 0.
            val end = maxOf(0, layout.getLineEnd(MAX_LINES - 1) - ELLIPSIS_ROOM)
            builder = SpannableStringBuilder(content.subSequence(0, end)).append("...")
            appendAction(builder, EXPAND) {
                expanded = true
                expandListener?.onExpand(this)
                // The expand click reaches both listeners, while the shrink click reaches only
                // expandListener.
                linkClickListener?.onExpandClick(this)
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
                ds.color = ACTION_COLOR
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        const val MAX_LINES = 5
        const val ELLIPSIS_ROOM = 5
        const val EXPAND = "全文"
        const val SHRINK = "收起"
        val ACTION_COLOR = Color.parseColor("#3d8ec1")
    }
}
