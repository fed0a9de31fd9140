/*
 * Applies a like-toggle response to the reply entity captured at construction, then refreshes the
 * view through updateLikeState.
 */
package com.pelmevex.app204634.wedgit.video

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.entity.pai.newpai.ReplyLike
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class ReplyLikeViewCallback(private val entity: PaiReplyEntity, private val view: VideoAllReplyView) :
    QfCallback<BaseEntity<ReplyLike>>() {
    override fun onSuc(data: BaseEntity<ReplyLike>) {
        // Only success changes state. Failure, other ret codes and onAfter are no-ops, so the
        // entity keeps its previous like values.
        entity.is_liked = data.data.is_liked
        entity.liked_num = data.data.liked_num
        view.updateLikeState(entity)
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
