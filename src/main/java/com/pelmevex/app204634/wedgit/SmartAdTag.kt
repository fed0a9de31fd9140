/*
 * A label view inflated from one layout holding a tag text and a close text. setAttribute, and
 * bindTag, which only forwards to it, sets the tag text and attaches the listener to the whole
 * view, not to the close text.
 */
package com.pelmevex.app204634.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelmevex.app204634.R

class SmartAdTag : RelativeLayout {

    private var adTag: TextView? = null

    private var adClose: TextView? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.smart_ad_tag, this, true)
        adTag = view.findViewById(R.id.tv_smart_ad_tag)
        adClose= view.findViewById(R.id.tv_ad_close)
    }

    fun setAttribute(
        tag: String?,
        listener: View.OnClickListener?
    ) {
        adTag?.text = tag
        setOnClickListener(listener)
    }

    fun bindTag(tag: String?, listener: View.OnClickListener?) = setAttribute(tag, listener)

    /**
     * Takes a View visibility constant such as View.GONE and applies it only to the close text.
     */
    fun setCloseVisibility(visibilityState : Int){
        adClose?.visibility=visibilityState
    }

}
