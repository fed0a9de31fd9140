/*
 * Shows a blank screen with swipe-back, picks the loading view's empty message from the "history"
 * extra, and toasts a third-party-content notice each time the screen opens.
 */
package com.pelmevex.app204634.activity.pangolin

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import com.pelmevex.app204634.base.BaseActivity

/**
 * 云游戏：history 为 1 时是玩过的游戏，否则是热门游戏（show_type 为列表样式）；游戏由内容 SDK 提供，SDK 不在时页面为空
 */
class CloudGameActivity : BaseActivity() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(FrameLayout(this))
        setSlideBack()
        // A missing "history" extra reads as 0, so the hot-games message is the default; only
        // exactly 1 picks the played-games text.
        val history = intent.getIntExtra("history", 0)
        mLoadingView?.showEmpty(if (history == 1) "还没有玩过的游戏" else "暂无游戏")
        showDisclaimer(this)
    }

    companion object {
        /**
         * 游戏内容由第三方提供的提示
         */
        @JvmStatic
        fun showDisclaimer(context: Context) {
            Toast.makeText(context, "以下内容由第三方提供", Toast.LENGTH_SHORT).show()
        }
    }
}
