/*
 * A (reply) -> Unit callback that keeps three copies of a video post's reply count in step: the
 * shared AtomicReference, the entity's reply_num text and the comment TextView. It then dispatches
 * the reply for the post's target id through EventDispatcher.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.widget.TextView
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity
import com.pelmevex.app204634.event.EventDispatcher
import java.util.concurrent.atomic.AtomicReference

/**
 * Called after a reply is posted; raises the shown reply count by one and records the reply.
 */
internal class VideoReplyCountListener(
    private val replyNum: AtomicReference<Int?>,
    private val infoEntity: InfoFollowEntity,
    private val tvComment: TextView
) : (PaiReplyCallBackEntity?) -> Unit {
    override fun invoke(it: PaiReplyCallBackEntity?) {
        // Throws when the count was never set; the AtomicReference keeps repeated replies adding
        // up, 3 to 4 to 5.
        replyNum.set(replyNum.get()!! + 1)
        // reply_num is held as text, so the new Int is converted before being stored, and the
        // label shows exactly that stored text.
        infoEntity.reply_num = (replyNum.get()).toString()
        tvComment.text = infoEntity.reply_num
        val targetId = infoEntity.target_id
        // A null callback still bumps the count but records a null reply.
        EventDispatcher.dispatchReplyEvent(targetId, it?.reply?.data)
    }

}
