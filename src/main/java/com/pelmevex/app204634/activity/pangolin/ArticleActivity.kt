/*
 * Shows a blank FrameLayout with swipe-back enabled and puts the inherited loading view into its
 * empty state with a no-news message.
 */
package com.pelmevex.app204634.activity.pangolin

import android.os.Bundle
import android.widget.FrameLayout
import com.pelmevex.app204634.base.BaseActivity

/**
 * 云资讯：单栏目或多栏目的文章流，文章由内容 SDK 提供，SDK 不在时页面为空
 */
class ArticleActivity : BaseActivity() {

    enum class TabType {
        SINGLE_TAB,
        MULTI_TAB
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(FrameLayout(this))
        setSlideBack()
        // If mLoadingView is null, the screen simply stays blank.
        mLoadingView?.showEmpty("暂无资讯")
    }
}
