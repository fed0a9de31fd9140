/*
 * A (state, message) function object that updates a feed card after a follow or unfollow. It sets
 * the is_followed flag of the shared user entity and switches the card's two follow views. The
 * user is read from the AtomicReference at call time, so the entity that gets updated is whichever
 * one the reference holds when the result arrives.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import com.quadalio.module.R
import com.pelmevex.app204634.entity.common.CommonUserEntity
import java.util.concurrent.atomic.AtomicReference

/**
 * Mirrors follow or unfollow results from elsewhere onto this card; only state 8 is handled.
 */
internal class FollowResultListener(
    private val userBean: AtomicReference<CommonUserEntity?>,
    private val holder: InfoFlowFollowViewHolder
) : (Int, String?) -> Unit {
    override fun invoke(state: Int, message: String?) {
        //监听关注状态显示
        if (state == 8) {
            // Matching relies on exact message text, so a reworded success message leaves the card
            // unchanged.
            if ("关注成功".equals(message)) {
                // Throws if no user is stored in the reference.
                userBean.get()!!.setIs_followed(1)
                holder.setVisible(R.id.ll_right_top, true)
                holder.setGone(R.id.iv_follow_info, false)
            } else if ("取消关注成功".equals(message)) {
                // Unfollow writes 0 back to the same user entity and likewise throws when the
                // reference is empty.
                userBean.get()!!.setIs_followed(0)
                holder.setVisible(R.id.iv_follow_info, true)
                holder.setGone(R.id.ll_right_top, false)
            }
        }
    }

}
