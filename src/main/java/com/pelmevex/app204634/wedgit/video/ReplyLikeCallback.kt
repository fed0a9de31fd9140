/*
 * Applies a like-toggle response to the adapter's reply. On success it copies is_liked and
 * liked_num into adapter.mEntity and redraws the given holder through setHolderLike.
 */
package com.pelmevex.app204634.wedgit.video

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.newpai.ReplyLike
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class ReplyLikeCallback(private val adapter: VideoAllReplyAdapter, private val holder: VideoAllReplyAdapter.MainViewHolder) :
    QfCallback<BaseEntity<ReplyLike>>() {
    override fun onSuc(data: BaseEntity<ReplyLike>) {
        // The write goes to whatever adapter.mEntity refers to when the response arrives. Failure
        // and other ret codes leave that entity unchanged.
        adapter.mEntity.is_liked = data.data.is_liked
        adapter.mEntity.liked_num = data.data.liked_num
        adapter.setHolderLike(holder)
    }

    override fun onFail(
        call: Call<BaseEntity<ReplyLike>>,
        t: Throwable,
        httpCode: Int
    ) {

    }

    override fun onOtherRet(data: BaseEntity<ReplyLike>, ret: Int) {

    }

    override fun onAfter() {

    }
}
