/*
 * Reads the anonymous-reply check result into config.hideUser. It then opens the JS reply view
 * with that config and bumps the comment count on the list view for each posted reply. Failure or
 * any other ret code resets hideUser to 0.
 */
package com.pelmevex.app204634.wedgit.video

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.forum.CheckAnonymous
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity
import com.pelmevex.app204634.wedgit.custom.ReplyConfig
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class CheckAnonymousCallback(private val config: ReplyConfig, val view: JsCommentListView) :
    QfCallback<BaseEntity<CheckAnonymous>>() {
    override fun onSuc(data: BaseEntity<CheckAnonymous>?) {
        // anonymous 1 with select_anonymous_btn 1 gives 2, anonymous 1 with any other button value
        // gives 1, and any other anonymous value gives 0. A null body or null data throws here.
        if (data!!.data!!.anonymous == 1) {
            if (data.data!!.select_anonymous_btn == 1) {
                config.hideUser = 2
            } else {
                config.hideUser = 1
            }
        } else {
            config.hideUser = 0
        }
        config.setCheckAnonymous(data.data)
    }

    override fun onFail(call: Call<BaseEntity<CheckAnonymous>>?, t: Throwable?, httpCode: Int) {
        config.hideUser = 0
    }

    override fun onOtherRet(data: BaseEntity<CheckAnonymous>?, ret: Int) {
        config.hideUser = 0
    }

    override fun onAfter() {
        view.jsReplyView?.showReplyView(view.mFragmentManager, config, view.webview)
        view.jsReplyView?.setOnReplyListener { refreshCommentCount(view, it) }
    }

    private fun refreshCommentCount(
        view: JsCommentListView,
        entity: PaiReplyCallBackEntity
    ) {
        try {
            // The count goes up before the label is set, so if a later step throws, the exception
            // is caught below and mNum stays incremented.
            view.mNum += 1
            view.binding.tvCommentNum.text = view.mNum.toString() + "条评论"
            view.mJsReplyListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
