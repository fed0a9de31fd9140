/*
 * Fills the whole screen with the fragment from NovelFragmentManager, placed in a container built
 * in code, then toasts a third-party-content notice.
 */
package com.pelmevex.app204634.activity.pangolin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.util.NovelFragmentManager

/**
 * 小说：整页放内容 SDK 的小说页
 */
class NovelActivity : BaseActivity() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val container = FrameLayout(this)
        // A view built in code has no id, and the transaction needs one to find its container.
        container.id = View.generateViewId()
        setContentView(container)
        setSlideBack()
        supportFragmentManager.beginTransaction()
            .replace(container.id, NovelFragmentManager.getInstance().getNovelFragment())
            .commitAllowingStateLoss()
        showDisclaimer(this)
    }

    companion object {
        /**
         * 小说内容由第三方提供的提示
         */
        @JvmStatic
        fun showDisclaimer(context: Context) {
            Toast.makeText(context, "以下内容由第三方提供", Toast.LENGTH_SHORT).show()
        }
    }
}
