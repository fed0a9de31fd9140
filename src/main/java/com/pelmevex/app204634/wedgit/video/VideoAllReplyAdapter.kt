/*
 * Binds one reply in the all-replies list as a single-row vlayout module. The row shows avatar,
 * name, level tags, time, content with a reply-to prefix, a one-time highlight and the like state.
 * Tapping the like area sends a like request, and tapping the content posts a reply event on the
 * app bus, or opens login first. getBindData and getReplyEntity both return the one reply this
 * adapter owns.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.pelmevex.app204634.event.pai.ReplyInfoEvent
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.LayerIconsAvatar
import com.pelmevex.app204634.wedgit.UserLevelLayout
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.image.TintUtil
import app.api.SideApi

/**
 * “全部回复”列表中的一条回复：头像、昵称、等级、内容、时间与点赞；点内容回复这一条
 */
class VideoAllReplyAdapter(
    private val mContext: Context,
    private val mFragmentManager: FragmentManager?,
    var mEntity: PaiReplyEntity,
    private val mSideId: Int
) : QfModuleAdapter<PaiReplyEntity, VideoAllReplyAdapter.MainViewHolder>() {

    private val mLayoutHelper: LayoutHelper = LinearLayoutHelper()
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(mLayoutInflater.inflate(R.layout.item_video_comment, parent, false))
    }

    override fun getBindData(): PaiReplyEntity {
        return mEntity
    }

    fun getReplyEntity(): PaiReplyEntity? {
        return mEntity
    }

    override fun getItemCount(): Int {
        // Always one row, because each reply gets its own adapter and the list adapter stacks
        // them.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 124
    }

    override fun onQfBindViewHolder(holder: MainViewHolder, position: Int, offsetTotal: Int) {
        // The user fields sit inside a try, so an exception while filling avatar, name or tags
        // does not stop time, content and likes from binding; the exception is only printed.
        try {
            holder.customAvatar.loadSelf(mEntity.user.avatar, mEntity.user.badges)
            holder.tvName.text = mEntity.user.username
            holder.userLevel.addUserGroup(mEntity.user.tags)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.tvTime.text = mEntity.time
        val toUser = mEntity.to_user
        // A target user with a name adds a prefix: to_user A with content hi gives 回复 A：hi.
        // Otherwise only the content is shown, and null content shows as empty.
        holder.tvContent.text = if (toUser != null && !toUser.username.isNullOrEmpty()) {
            "回复 ${toUser.username}：${mEntity.content ?: ""}"
        } else {
            mEntity.content ?: ""
        }
        // 定位到的回复高亮一次
        holder.itemView.setBackgroundColor(if (mEntity.isHight) Color.parseColor("#FFF8E1") else Color.WHITE)
        // Cleared right after binding, so the highlight shows on this bind only and any later
        // rebind draws white.
        mEntity.setHight(false)
        // Reads only mEntity, so the row reflects whatever is_liked and liked_num hold when it is
        // called.
        setHolderLike(holder)
        holder.zanLayout.setOnClickListener {
            // Each tap enqueues one like request for this reply's id. The request is handled
            // asynchronously by ReplyLikeCallback, which gets this adapter and holder.
            RetrofitUtils.getInstance().create(SideApi::class.java).likeReply(mEntity.id)
                .enqueue(ReplyLikeCallback(this, holder))
        }
        holder.tvContent.setOnClickListener { showReplyDialog() }
    }

    /**
     * Liked replies show the like icon tinted with the skin's main colour, plus the count. Unliked
     * replies show the black icon and hide the count.
     */
    fun setHolderLike(holder: MainViewHolder) {
        if (mEntity.is_liked == 1) {
            holder.zanIv.setImageDrawable(
                TintUtil.getTintDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.video_zan),
                    ConfigHelper.getColorMainInt(mContext)
                )
            )
            holder.zanNum.text = mEntity.liked_num
            holder.zanNum.visibility = View.VISIBLE
        } else {
            holder.zanIv.setImageResource(R.mipmap.video_zan_black)
            holder.zanNum.visibility = View.GONE
        }
    }

    private fun showReplyDialog() {
        // When logged out this opens LoginActivity. When logged in, the event is posted only if
        // Utils.checkBind passes; otherwise nothing happens.
        if (UserDataUtils.getInstance().isLogin) {
            if (Utils.checkBind(mContext, 3)) {
                val event = ReplyInfoEvent()
                event.setType("allReply")
                event.replyId = mEntity.id
                event.sideId = mSideId
                // Replies by the author get a (楼主) suffix on the name in the reply box, so name A
                // becomes A(楼主).
                val flag: String = if (mEntity.is_author == 1) "(楼主)" else ""
                event.replyUsername = mEntity.user.username + flag
                MyApplication.getBus().post(event)
            }
        } else {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    /**
     * Looks up each row view once, when the holder is made. Every id must exist in
     * item_video_comment, or the null returned by findViewById fails the non-null property on
     * assignment.
     */
    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val customAvatar: LayerIconsAvatar = itemView.findViewById(R.id.avatar_item_video_comment)
        val tvName: TextView = itemView.findViewById(R.id.tv_name_item_video_comment)
        val userLevel: UserLevelLayout = itemView.findViewById(R.id.level_item_video_comment)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time_item_video_comment)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content_item_video_comment)
        val zanLayout: LinearLayout = itemView.findViewById(R.id.layout_zan_item_video_comment)
        val zanIv: ImageView = itemView.findViewById(R.id.iv_zan_item_video_comment)
        val zanNum: TextView = itemView.findViewById(R.id.tv_zannum_item_video_comment)
    }
}
