/*
 * Lists the nested replies under one comment as plain TextViews built in code. setData replaces
 * the shown replies and sets whether rows respond to taps. When the comment's total reply count
 * exceeds the replies held, one extra row at the end shows that total. Tapping a reply row, if
 * enabled, sends a reply event for it on the app bus, or opens login when logged out.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.pelmevex.app204634.event.pai.ReplyInfoEvent
import com.pelmevex.app204634.util.Utils
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.DensityUtil

/**
 * 一条评论下的楼中楼回复：每行“昵称：内容”，回复多于已带回的条数时末行显示“共N条回复”；可点时点行回复那一条
 */
class VideoReplyAdapter(
    private val mContext: Context,
    private val mFragmentManager: FragmentManager,
    private val replyNum: Int,
    private val commentUsername: String?,
    private val mPid: Int,
    private val commentId: Int
) : RecyclerView.Adapter<VideoReplyAdapter.ReplyHolder>() {

    private val items = ArrayList<PaiReplyEntity>()
    private var clickable = true

    fun setData(data: List<PaiReplyEntity>?, isClickReplyItem: Boolean) {
        items.clear()
        data?.let { items.addAll(it) }
        clickable = isClickReplyItem
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyHolder {
        val textView = TextView(mContext)
        val padding = DensityUtil.dp2px(mContext, 6f)
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ReplyHolder(textView)
    }

    override fun onBindViewHolder(holder: ReplyHolder, position: Int) {
        // Only the total row has a position past the items. Its listener is cleared because the
        // holder may have been bound as a reply row before.
        if (position >= items.size) {
            holder.textView.setTextColor(Color.parseColor("#3d8ec1"))
            holder.textView.text = "共${replyNum}条回复"
            holder.textView.setOnClickListener(null)
            return
        }
        val reply = items[position]
        holder.textView.setTextColor(Color.parseColor("#222222"))
        val toUser = reply.to_user?.username
        // The reply-to part is dropped when it names the comment's own author. B replying to
        // comment author A shows B：text, while B replying to C shows B 回复 C：text.
        holder.textView.text = if (toUser.isNullOrEmpty() || toUser == commentUsername) {
            "${reply.user?.username ?: ""}：${reply.content ?: ""}"
        } else {
            "${reply.user?.username ?: ""} 回复 $toUser：${reply.content ?: ""}"
        }
        holder.textView.setOnClickListener {
            // clickable is read at tap time, so a later setData changes how rows that are already
            // bound behave.
            if (clickable) replyTo(reply)
        }
    }

    private fun replyTo(reply: PaiReplyEntity) {
        if (!UserDataUtils.getInstance().isLogin) {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            return
        }
        // The event is posted only when checkBind passes. Its type is comment, unlike the allReply
        // type used by the all-replies list.
        if (Utils.checkBind(mContext, 3)) {
            val event = ReplyInfoEvent()
            event.setType("comment")
            event.replyId = reply.id
            event.sideId = mPid
            event.replyUsername = reply.user?.username ?: ""
            MyApplication.getBus().post(event)
        }
    }

    override fun getItemCount(): Int {
        // With replyNum 8 and 3 replies held there are 4 rows; with replyNum 3 and 3 held there
        // are 3.
        return if (replyNum > items.size) items.size + 1 else items.size
    }

    class ReplyHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
