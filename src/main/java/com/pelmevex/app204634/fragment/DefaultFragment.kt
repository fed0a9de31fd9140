/*
 * Supplies a fragment for columns with no matching type. It meets the BaseColumnFragment contract
 * with an empty plain View, a layout ID and content height of zero, and no-op scroll, cache and
 * skin hooks. The share URL, the float entrance and the scrollable view come from fields inherited
 * from the base class.
 */
package com.pelmevex.app204634.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelmevex.app204634.base.BaseColumnFragment
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 不支持的栏目类型显示的空白页
 */
class DefaultFragment : BaseColumnFragment() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = DefaultFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View = View(inflater.context)

    override fun getLayoutID(): Int = 0

    override fun onFirstUserVisible() {}

    override fun getContentHeight(): Int = 0

    override fun getShareUrl(): String = shareUrl

    override fun getFloatEntrance(): FloatEntrance? = floatEntrance

    override fun cleanCache() {}

    override fun initSkin(module: Module?) {}

    override fun scrollToTop() {}

    override fun fastScrollToTop() {}

    override fun getScrollableView(): View? = viewRoot
}
