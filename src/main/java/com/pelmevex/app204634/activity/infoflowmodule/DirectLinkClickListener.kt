/*
 * Forwards a link tap in the comment text view to RouterHelper.jump, passing the feed's direct
 * value and false; taps on the expand control do nothing.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.pelmevex.app204634.wedgit.video.CommentExpandTextView
import com.cyrofen.base.router.RouterHelper

class DirectLinkClickListener(private val context: Context, private val entity: InfoFollowEntity) :
    CommentExpandTextView.OnLinkClickListener {
    override fun onExpandClick(view: CommentExpandTextView?) {
    }

    override fun onLinkClick(view: CommentExpandTextView?) {
        RouterHelper.jump(context, entity.feed.direct, false)
    }

}
