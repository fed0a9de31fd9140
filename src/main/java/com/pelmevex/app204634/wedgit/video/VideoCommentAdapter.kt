/*
 * Shows one video comment as a single row of a vlayout module list. It binds the avatar, name,
 * level tags, time, reward or gift badge, expandable text, like state and a nested reply list from
 * one PaiReplyEntity. Tapping the text or the reply label posts a ReplyInfoEvent on the
 * application bus, or opens LoginActivity when signed out. Long presses open a popup menu whose
 * entries depend on whether the viewer wrote the comment and is an admin; its handler copies,
 * reports, deletes through PaiService or opens an admin web page. The post id is kept in the
 * companion mPid, which reply events, reports, deletion and the nested reply adapter all read.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.apiservice.PaiService
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.common.ReportManager
import com.pelmevex.app204634.common.appurl.AppUrlPath
import com.pelmevex.app204634.entity.common.CommonAttachEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.pelmevex.app204634.event.EventDispatcher
import com.pelmevex.app204634.event.pai.ReplyInfoEvent
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.IntentUtils
import com.pelmevex.app204634.util.MatcherStringUtils
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.LayerIconsAvatar
import com.pelmevex.app204634.wedgit.MenuPop
import com.pelmevex.app204634.wedgit.UserLevelLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.imageloader.ImageLoader
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.setRoundRectBg
import com.miterix.utilslibrary.image.TintUtil

import retrofit2.Call

/**
 * Holds exactly one comment entity and renders it in one item. The constructor arguments are
 * stored once and info is never replaced, so showing another comment needs a new adapter.
 */
class VideoCommentAdapter(
    private val mContext: Context,
    fragmentManager: FragmentManager, entity: PaiReplyEntity, pid: Int
) : QfModuleAdapter<PaiReplyEntity?, VideoCommentAdapter.MainViewHolder>() {
    private val mLayoutHelper: LayoutHelper
    private val mLayoutInflater: LayoutInflater
    /**
     * Nothing in this class changes this from 1, so getItemCount always reports a single row.
     */
    private var mCount = 1

    /**
     * Rebuilt on every bind that has replies, so it only refers to the most recently bound nested
     * adapter.
     */
    private var replyAdapter: VideoReplyAdapter? = null
    /**
     * Handed to each VideoReplyAdapter created during binding.
     */
    private var mFragmentManager: FragmentManager
    private val info: PaiReplyEntity

    init {
        mLayoutHelper = LinearLayoutHelper()
        mFragmentManager = fragmentManager
        info = entity
        // Writes the companion property, so every instance of this adapter reads the pid passed to
        // the most recently constructed one.
        mPid = pid
        mLayoutInflater = LayoutInflater.from(mContext)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = mLayoutInflater.inflate(R.layout.item_video_comment, parent, false)
        return MainViewHolder(view)
    }

    /**
     * Captures the entity, the position and the view used to place the popup. Binding passes the
     * avatar as itemView for all three long-press targets, so the menu is placed from the avatar
     * rather than from the view that was pressed.
     */
    private inner class MyOnLongClickListener(
        var info: PaiReplyEntity,
        var position: Int,
        var itemView: View
    ) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            try {
                val location = IntArray(2)
                itemView.getLocationOnScreen(location) //获取在当前窗口内的绝对坐标
                // The popup points at the horizontal centre of the screen and sits one view height
                // plus 8dp above the view's top. Example: on a 1080-pixel-wide, 3x density screen,
                // a view at screen y 600 with height 40 gives rawx 540 and rawy 600 - 40 - 24 =
                // 536.
                val rawx: Int = DeviceUtils.screenWidth(mContext) / 2
                val rawy: Int = (location[1] - itemView.height - DeviceUtils.dp2px(
                    mContext,
                    8f
                ))


                // Type 0 is used for someone else's comment and type 1 for the viewer's own.
                // showPop's handler uses the type to pick between report (0) and delete (1) for
                // tag 1. An is_admin value other than zero adds the manage entry.
                if (this.info.user.user_id != UserDataUtils.getInstance().uid) {
                    if (BaseSettingUtils.getInstance().is_admin != 0) {
                        showPop(
                            0, itemView, position, rawx, rawy,
                            arrayOf("复制", "举报", "管理"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_report, R.mipmap.ic_manager)
                        )
                    } else {
                        showPop(
                            0, itemView, position, rawx, rawy,
                            arrayOf("复制", "举报"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_report)
                        )
                    }
                } else {
                    if (BaseSettingUtils.getInstance().is_admin != 0) {
                        showPop(
                            1, itemView, position, rawx, rawy,
                            arrayOf("复制", "删除", "管理"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_delete, R.mipmap.ic_manager)
                        )
                    } else {
                        showPop(
                            1, itemView, position, rawx, rawy,
                            arrayOf("复制", "删除"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_delete)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure while measuring or building the menu is only printed, and the long
                // press is still reported as handled.
                e.printStackTrace()
            }
            // Returning true consumes the long press, so the click listener on the same view does
            // not also fire.
            return true
        }
    }

    /**
     * Returns the same entity that was passed to the constructor.
     */
    override fun getBindData(): PaiReplyEntity {
        return info
    }

    /**
     * Every bind reattaches all listeners and rebuilds the nested reply adapter, so everything the
     * row shows must come from info. The main block sits in a try, so a failure there still leaves
     * the reply list and the like state bound below.
     */
    override fun onQfBindViewHolder(repholder: MainViewHolder, position: Int, offsetTotal: Int) {
        try {
            repholder.customAvatar.loadSelf(info.user.avatar, info.user.badges)
            // Tapping the avatar passes user.direct to Utils.jumpIntent.
            repholder.customAvatar.setOnClickListener {
                Utils.jumpIntent(
                    mContext,
                    info.user.direct, false
                )
            }

            // Gender values 0, 1 and 2 show the level layout filled with the user's tags; any
            // other value hides it.
            when (info.user.gender) {
                0, 1, 2 -> {
                    repholder.userLevel.setVisibility(View.VISIBLE)
                    repholder.userLevel.addUserGroup(info.user.tags)
                }
                else -> {
                    repholder.userLevel.setVisibility(View.GONE)
                }
            }

            // Default body colour. Only gift comments (type 3) switch it, and it is then passed to
            // the expandable text below.
            var textColor: Int = Color.parseColor("#222222")
            // The type picks the badge: 0 shows none, 1 the gold reward icon, 2 the cash reward
            // icon, 3 the gift image, and anything else none. Every branch sets both views, so a
            // recycled row never keeps an old badge.
            when (info.type) {
                0 -> {
                    //没有打赏
                    repholder.sdvGift.setVisibility(View.GONE)
                    repholder.imvHaveReward.setVisibility(View.GONE)
                }
                1 -> {
                    //金币
                    repholder.imvHaveReward.setVisibility(View.VISIBLE)
                    repholder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_gold)
                    repholder.sdvGift.setVisibility(View.GONE)
                }
                2 -> {
                    //现金
                    repholder.imvHaveReward.setVisibility(View.VISIBLE)
                    repholder.imvHaveReward.setImageResource(R.mipmap.ic_have_reward_cash)
                    repholder.sdvGift.setVisibility(View.GONE)
                }
                3 -> {
                    //礼物
                    textColor = Color.parseColor("#FF7A7A")
                    repholder.imvHaveReward.setVisibility(View.GONE)
                    repholder.sdvGift.setVisibility(View.VISIBLE)
                    // The gift image comes from the first attachment, sized 100 by 100. If
                    // attaches is empty this line throws, and the outer catch then skips the name,
                    // time, text and listener binding that follow.
                    ImageLoader.loadResize(
                        repholder.sdvGift, "" + (info.attaches[0] as CommonAttachEntity).origin_url,
                        100, 100
                    )
                }
                else -> {
                    repholder.imvHaveReward.setVisibility(View.GONE)
                    repholder.sdvGift.setVisibility(View.GONE)
                }
            }

            //用户名字
            repholder.tvName.setText(info.user.username + "")
            //评论时间
            repholder.tvTime.setText(info.time + "")
            // This inner try means a failure while formatting the content does not skip the click
            // and long-press listeners after it.
            try {
                // The content goes through MatcherStringUtils together with the text view, and the
                // stored isExpand decides whether the text opens expanded.
                repholder.extv_content.updateForRecyclerView(
                    MatcherStringUtils.getWeiboCommentContentAT(
                        mContext,
                        repholder.extv_content, info.content + "", true, true
                    ),
                    300, info.isExpand, textColor
                )
                // Writes the expand state back to the entity, so a row rebound after scrolling
                // keeps the state the user chose.
                repholder.extv_content.setExpandListener(object : CommentExpandTextView.OnExpandListener {
                    override fun onExpand(view: CommentExpandTextView) {
                        info.isExpand = true
                    }

                    override fun onShrink(view: CommentExpandTextView) {
                        info.isExpand = false
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Tapping either the text or the reply label starts a reply to this comment.
            repholder.extv_content.setOnClickListener { v -> showReplyDialog() }
            repholder.replyTv.setOnClickListener { v -> showReplyDialog() }

            //长按
            repholder.infoRL.setOnLongClickListener(
                MyOnLongClickListener(
                    info,
                    position,
                    repholder.customAvatar
                )
            )
            // Like the info RelativeLayout just above, the info LinearLayout and the text each get
            // their own listener, and each listener is anchored on the avatar.
            repholder.infolL.setOnLongClickListener(
                MyOnLongClickListener(
                    info,
                    position,
                    repholder.customAvatar
                )
            )
            repholder.extv_content.setOnLongClickListener(
                MyOnLongClickListener(
                    info,
                    position,
                    repholder.customAvatar
                )
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The nested list is shown only when items holds at least one entry; null or empty hides
        // it.
        if (info.items != null && (info.items?.size ?: 0) > 0) {
            repholder.replyRv.setVisibility(View.VISIBLE)
            repholder.replyRv.setLayoutManager(
                LinearLayoutManager(
                    mContext,
                    RecyclerView.VERTICAL, false
                )
            )
            // The nested adapter receives reply_num converted to Int, the commenter's name, mPid
            // and the comment id. It is then fed the items and isClickReplyItem.
            replyAdapter = VideoReplyAdapter(
                mContext, mFragmentManager,
                info.reply_num.toInt(), info.user.username, mPid, info.id
            )
            repholder.replyRv.setAdapter(replyAdapter)
            if (replyAdapter != null) {
                replyAdapter!!.setData(info.items, info.isClickReplyItem)
            }
        } else {
            repholder.replyRv.setVisibility(View.GONE)
        }

        // When is_liked is 1, the icon is tinted with the theme's main colour and liked_num is
        // shown. Any other value uses the black icon and hides the count.
        if (info.is_liked == 1) {
            repholder.zanIv.setImageDrawable(
                TintUtil.getTintDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.mipmap.video_zan
                    ), ConfigHelper.getColorMainInt(mContext)
                ))
            repholder.zanNum.text = info.liked_num
            repholder.zanNum.visibility = View.VISIBLE
        } else {
            repholder.zanIv.setImageResource(R.mipmap.video_zan_black)
            repholder.zanNum.visibility = View.GONE
        }

        repholder.zanLayout.setOnClickListener { v -> }
    }

    /**
     * Signed-out users are sent to LoginActivity. Signed-in users go on only when
     * Utils.checkBind(mContext, 3) returns true, and then a ReplyInfoEvent with type comment is
     * posted on the application bus.
     */
    private fun showReplyDialog() {
        if (UserDataUtils.getInstance().isLogin) {
            if (Utils.checkBind(mContext, 3)) {
                val event: ReplyInfoEvent = ReplyInfoEvent()
                event.setType("comment")
                event.replyId = info.id
                event.sideId = mPid
                // The author flag is appended to the displayed name. For example, a user with
                // is_author 1 appears as their username followed by "(楼主)".
                val flag: String = if (info.is_author == 1) "(楼主)" else ""
                event.replyUsername = info.user.username + flag
                MyApplication.getBus().post(event)
            }
        } else {
            //未登录 跳转到登录页
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    //弹出pop
    private fun showPop(
        type: Int,
        itemView: View,
        position: Int,
        rawx: Int,
        rawy: Int,
        items: Array<String>,
        drawables: Array<Int>
    ) {
        // Configures the shared MenuPop builder anchored to the given view and position. It points
        // at rawx/rawy and uses 18dp icons, text size 12, and 17dp horizontal and 8dp vertical
        // padding.
        MenuPop.getInstance(mContext).builder.bindView(itemView, position)
            .setPointers(rawx, rawy).setIndicatorViewSize(20, 20)
            .setPopupItemList(items)
            .setTextDrawableRes(drawables)
            .setTextDrawableSize(DeviceUtils.dp2px(mContext, 18f))
            .setDividerVisibility(false)
            .setPressedBackgroundColor(0)
            .setTextSize(12)
            .setTextPadding(
                DeviceUtils.dp2px(mContext, 17f),
                DeviceUtils.dp2px(mContext, 8f),
                DeviceUtils.dp2px(mContext, 17f),
                DeviceUtils.dp2px(mContext, 8f)
            ).setOnPopuListItemClickListener(object : MenuPop.OnPopuListItemClickListener {
                override fun onPopuListItemClick(
                    popAnchorView: View,
                    popAnchorViewPosition: Int,
                    tag: Int
                ) {
                    // Tag 0 copies the text. Tag 1 deletes or reports depending on type, and any
                    // other tag opens the admin page.
                    when (tag) {
                        0 -> {
                            val clipboardManager: ClipboardManager =
                                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the raw content under the label "reply", not the formatted
                            // text shown on screen.
                            val clip: ClipData = ClipData.newPlainText("reply", info.content)
                            clipboardManager.setPrimaryClip(clip)
                            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show()
                        }
                        1 -> {
                            if (type == 1) {
                                // For the viewer's own comment, the delete request is sent at once
                                // by comment id.
                                requestDeleteReply(info.id, tag)
                            } else {
                                // Reporting requires login; signed-out users are sent to
                                // LoginActivity instead.
                                if (UserDataUtils.getInstance().isLogin) {
                                    ReportManager.reportPaiReply(
                                        mContext,
                                        mPid, info.user.user_id, info.id
                                    )
                                } else {
                                    val intent = Intent(
                                        mContext,
                                        LoginActivity::class.java
                                    )
                                    mContext.startActivity(intent)
                                }
                            }
                        }
                        else -> {
                            // The admin URL is the full ADMIN_REPLY path with the id as a query,
                            // for example ending in "?id=42", and it opens in the web view
                            // activity.
                            val param: String =
                                AppUrlPath.getFullUrl(AppUrlPath.ADMIN_REPLY) + "?id=" + info.id
                            IntentUtils.goToWebViewActivity(mContext, param, null)
                        }
                    }


                }
            })
            .setPopDimissListener(EmptyPopDismissListener()).show()
    }

    //删除回复
    private fun requestDeleteReply(replyId: Int, position: Int) {
        // The request is enqueued asynchronously. On success it shows a toast and dispatches the
        // delete event with mPid, the reply id and this adapter, so listeners elsewhere can remove
        // the comment. A failure only shows a toast, and other return codes and completion are
        // ignored here.
        RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java).requestDeleteReply(replyId)
            .enqueue(object : QfCallback<BaseEntity<Void?>>() {
                override fun onSuc(baseEntity: BaseEntity<Void?>) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    EventDispatcher.dispatchVideoDeleteReplyEvent(0, mPid, 0, replyId, this@VideoCommentAdapter)
                }

                override fun onOtherRet(response: BaseEntity<Void?>, ret: Int) {}
                override fun onFail(call: Call<BaseEntity<Void?>>, t: Throwable, httpCode: Int) {
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {

                }
            })
    }

    override fun getItemCount(): Int {
        return mCount
    }

    /**
     * Looks up every view once when the holder is created and applies fixed styling that binding
     * does not repeat.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var customAvatar: LayerIconsAvatar
        var tvName: TextView
        var userLevel: UserLevelLayout
        var tvTime: TextView
        var tv_content: TextView
        var extv_content: CommentExpandTextView
        var imvHaveReward: ImageView
        var sdvGift: SimpleDraweeView
        var zanLayout: LinearLayout
        var zanIv: ImageView
        var zanNum: TextView
        var replyRv: RecyclerView
        var replyTv: TextView
        var infolL: LinearLayout
        var infoRL: RelativeLayout

        init {
            customAvatar = itemView.findViewById(R.id.avatar_item_video_comment)
            tvName = itemView.findViewById(R.id.tv_name_item_video_comment)
            userLevel = itemView.findViewById(R.id.level_item_video_comment)
            tvTime = itemView.findViewById(R.id.tv_time_item_video_comment)
            tv_content = itemView.findViewById(R.id.tv_content_item_video_comment)
            // The plain text view stays hidden, because the content is drawn by extv_content.
            tv_content.setVisibility(View.GONE)
            extv_content = itemView.findViewById(R.id.extv_content_item_video_comment)
            imvHaveReward = itemView.findViewById(R.id.iv_reward_item_video_comment)
            sdvGift = itemView.findViewById(R.id.iv_gift_item_video_comment)
            zanLayout = itemView.findViewById(R.id.layout_zan_item_video_comment)
            zanIv = itemView.findViewById(R.id.iv_zan_item_video_comment)
            zanNum = itemView.findViewById(R.id.tv_zannum_item_video_comment)
            replyRv = itemView.findViewById<RecyclerView>(R.id.rv_reply_item_video_comment)
            // The reply list gets a light grey background with 4dp rounded corners.
            replyRv.setRoundRectBg(
                Color.parseColor("#F8F9FA"),
                DeviceUtils.dp2px(mContext, 4f)
            )
            replyTv = itemView.findViewById(R.id.tv_reply_item_video_comment)
            infolL = itemView.findViewById(R.id.ll_info_item_video_comment)
            infoRL = itemView.findViewById(R.id.rl_info_item_video_comment)
        }
    }

    /**
     * Returns the same view type for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return 123
    }

    companion object {
        /**
         * A single companion value shared by all instances, set by each constructor.
         */
        var mPid = 0
    }
}
