/*
 * Binds one follow-feed entry (an author header, its text, an optional repost, media, an address,
 * like, comment and share actions, and a top comment) into a recycled item view. The adapter calls
 * bindData, which resets every section's visibility, text and click listener on each bind so that
 * state from an earlier item never leaks into this one. Media goes through bindVideoOrImages or
 * bindRetweetVideo, which pick either the sized video cover or a three-column image grid. Click
 * handlers are companion functions that receive the holder explicitly. They route to a direct
 * link, open reply dialogs that update the comment counter in place, or fire follow and share
 * requests whose callbacks receive this holder.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadalio.module.R
import com.pelmevex.app204634.followinfoflow.FollowFlowImageAdapter
import com.pelmevex.app204634.entity.AttachesEntity
import com.cyrofen.base.entity.MixInfoOptionEntity
import com.pelmevex.app204634.entity.common.CommonUserEntity
import com.pelmevex.app204634.entity.follow.Address
import com.pelmevex.app204634.entity.follow.Content
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.cyrofen.base.entity.follow.TopComment
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity
import com.pelmevex.app204634.entity.pai.TopicEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity
import com.pelmevex.app204634.entity.webview.ShareEntity
import com.cyrofen.base.router.QfRouterClass
import com.pelmevex.app204634.util.FaceAuthLimitUtil
import com.cyrofen.base.util.DrawableTintUtil
import com.cyrofen.base.util.NumberUtils
import com.cyrofen.base.util.PaiTextBuilder
import com.pelmevex.app204634.wedgit.CustomRecyclerView
import com.pelmevex.app204634.wedgit.custom.JsReplyView
import com.pelmevex.app204634.wedgit.LayerIconsAvatar
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import com.cyrofen.base.wedgit.TextTopicGridSpaceItemDecoration
import com.pelmevex.app204634.wedgit.UserLevelLayout
import com.pelmevex.app204634.wedgit.video.VideoCommentView
import com.pelmevex.app204634.wedgit.custom.ReplyConfig
import com.cyrofen.base.wedgit.dialog.MixInfoOptionDialog
import com.pelmevex.app204634.wedgit.video.CommentExpandTextView
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder
import com.cyrofen.qfui.rlayout.RImageView
import com.cyrofen.skinlibrary.ConfigProvider
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.ResourceUtils
import com.miterix.utilslibrary.RegexUtils

import java.util.concurrent.atomic.AtomicReference

import com.miterix.dbhelper.utils.UserDataUtils
import app.api.SideApi
import app.api.UserApi
import com.pelmevex.app204634.service.DBService
import app.infoflow.DelegateAdapter2
import app.dialog.PaiItemDialog
import app.dialog.ShareHelper
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions
import com.pelmevex.app204634.fragment.pai.listener.OnFollowLikeClickListener
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter
import com.cyrofen.base.wedgit.listener.CopyLongClickListener
import com.miterix.retrofitutils.RetrofitUtils
import com.cyrofen.base.router.RouterHelper
import app.setting.AppSettings
import com.pelmevex.app204634.util.ImageUtils
import com.pelmevex.app204634.util.MatcherStringUtils

/**
 * Holds the view lookups for one follow-feed row. The list adapter must call bindData for every
 * position, because all visibility and listener state is reassigned there rather than at
 * construction.
 */
class InfoFlowFollowViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Kept so that forwardTouch can pass touches on the image grid to the whole item's own touch
     * handling.
     */
    val rootView: View = view
    /**
     * Shared by the plain and the repost media paths; both set its pool, layout manager and
     * adapter on each bind.
     */
    val clvImages = getView<CustomRecyclerView>(R.id.clv_images)
    val spaceItemDecoration: TextTopicGridSpaceItemDecoration = TextTopicGridSpaceItemDecoration(view.context, DensityUtil.dp2px(view.context, 6f))//通用底部九宫格图片SpaceItemDecoration

    /**
     * Fills the row in five numbered stages. A null entity returns at once and leaves the view as
     * it was. `content` is definitely assigned in every branch, always to `feed`, and is then used
     * for the red-packet icon and the comment link. Listeners that need the holder capture `this`,
     * so a recycled holder rebinds them to the current entity.
     */
    fun bindData(
        context: Context,
        entity: InfoFollowEntity?,
        mFragmentManager: FragmentManager,
        infoFlowFollowAdapter: InfoFlowFollowAdapter,
        adapter: DelegateAdapter2,
        recycledViewPool: RecyclerView.RecycledViewPool,
        listener: PaiItemDialog.PaiItemListener
    ) {
        entity ?: return
        val user = entity.user
        val feed = entity.feed
        //1. 设置时间、昵称等
        rootView.setOnClickListener { onFeedClick(context, feed, this) }
        // Loads the avatar with its badges. The tap goes to onUserClick, which does nothing for
        // advert entries.
        getView<LayerIconsAvatar>(R.id.la_avatar).loadSelf(user.avatar, user.badges) { onUserClick(feed, user, context, it) }
        setText(R.id.tv_name, user.username ?: "")
        setText(R.id.tv_time, feed.time_text ?: "")
        val userLevelLayout = getView<UserLevelLayout>(R.id.level_view)
        // Adds one extra top margin only when a nickname is shown. For example, username "Ann"
        // gives 2dp above the level tags, while an empty name gives 0dp, so the tags sit flush
        // with the top.
        userLevelLayout.addUserGroup(user.tags)
        (userLevelLayout.layoutParams as LinearLayout.LayoutParams).apply {
            if (!StringUtils.isEmpty(user.username)) {
                topMargin = DensityUtil.dp2px(context, 2f)
            } else topMargin =
                DensityUtil.dp2px(context, 0f)
        }
        // A follow state of 1 or -1 shows the top-right block in place of the follow icon. Any
        // other value, such as 0, shows the follow icon, which calls followUser or opens login.
        if (user.is_followed == 1 || user.is_followed == -1) {
            setVisible(R.id.ll_right_top, true)
            setGone(R.id.iv_follow_info, false)
        } else {
            setVisible(R.id.iv_follow_info, true)
            setGone(R.id.ll_right_top, false); }
        setOnClickListener(R.id.iv_follow_info) { onFollowClick(context, this, entity, it) }
        setOnClickListener(R.id.ll_below) {
            onOptionClick(entity, context, this, it)
        }
        // This whole-content tap is set on every bind. The normal circle-repost branch below then
        // replaces it with a jump to the reposted item, and this reset keeps that override from
        // sticking to later rows.
        var linLayoutDisplay = getView<LinearLayout>(R.id.ll_display)
        linLayoutDisplay.setOnClickListener { onFeedClick(context, feed, this) }
        val content: Content

        val retweet = entity.retweet
        // A repost entry first picks how the reposting text is drawn: a merged chain when the
        // repost has a nested list, text with a photo link when the feed has attachments, or plain
        // expandable text otherwise. It then draws the reposted item by its post type and status.
        if (retweet != null) {
            //设置内容转发
            linLayoutDisplay.setBackgroundColor(Color.parseColor("#f7f7f7"))
            val tvDisplayTieziZhuanfa = getView<TextEllipsizeLayout>(R.id.tv_img_zhuanfa)
            // Builds one combined text from the outer entity and then every nested repost in
            // order, collecting their photos and topic tags into shared lists. The expandable view
            // renders the result, and each element of the list is assumed non-null.
            if (entity.retweet?.list != null && (entity.retweet?.list?.size ?: 0) > 0) {
                val sb = StringBuffer()
                val uploadPics: MutableList<List<PhotoPreviewEntity>> = ArrayList()
                val uploadTopFilterTags: MutableList<TopicEntity.DataEntity> = ArrayList()
                PaiTextBuilder.appendFollowEntity(sb, uploadPics, entity, uploadTopFilterTags)
                entity.retweet?.list?.forEach {
                    PaiTextBuilder.appendRetweetEntity(sb, uploadPics, it!!, uploadTopFilterTags, true)
                }
                val expandTvText =
                    getView<CommentExpandTextView>(R.id.expand_text_view)
                expandTvText.text = PaiTextBuilder.buildRetweetText(
                    context,
                    true,
                    expandTvText,
                    sb.toString(),
                    uploadTopFilterTags,
                    true,
                    0,
                    uploadPics
                )
                content = feed
            } else if (feed.attaches != null && (feed.attaches?.size ?: 0) > 0) {
                setGone(R.id.expand_text_view, false)
                tvDisplayTieziZhuanfa.visibility = View.VISIBLE
                // The extra parameters carry the feed tags (when present) and the author's id to
                // the layout. The trailing label shows the attachment count, for example "查看图片(3)"
                // for three pictures, and opens them through ContentPhotoListener.
                val extParams: MutableMap<String, Any> = HashMap()
                feed.tags?.let { extParams["tags"] = it }
                extParams["user_id"] = entity.user.user_id
                val title = MatcherStringUtils.replaceServer2AT22(feed.title)
                content = feed
                tvDisplayTieziZhuanfa.setTextWithPhotos(
                    title,
                    "",
                    "查看图片(${feed.attaches?.size})",
                    extParams,
                    true,
                    ContentPhotoListener(content, context)
                )
            } else {
                setVisible(R.id.expand_text_view, true); tvDisplayTieziZhuanfa.visibility = View.GONE                         //文字
                bindExpandText(context, entity)
                content = feed
            }
            // Prefixes the reposted author as a qf_at tag. For example, user_id 42 with username
            // "Ann" gives "[qf_at=42]Ann:[/qf_at]". The prefix is empty when the username is
            // empty, so only the repost title remains.
            val title = if (!TextUtils.isEmpty(retweet.user?.username)) "[qf_at=${retweet.user?.user_id}]${retweet.user?.username}:[/qf_at]"
            else ""
            // This deleted-repost text is filled on every repost bind. It is only made visible in
            // the two deleted-status branches below.
            val tvReweetDelete = getView<TextView>(R.id.tv_reweet_deleted)
            tvReweetDelete.text = NumberUtils.buildTopicText(
                context,
                tvReweetDelete,
                "$title${retweet.title}",
                "$title${retweet.title}",
                true,
                retweet.tags,
                0,
                retweet.user?.uid ?: 0,
                true
            )
            val reWeetDeleteView = getView<LinearLayout>(R.id.root_reweet_delete)
            val root_reweet_delete = reWeetDeleteView.layoutParams as LinearLayout.LayoutParams
            if (retweet.post_type == 2) {  //post_type贴子，
                setGone(R.id.fl_display, false)
                setGone(R.id.tv_zhuanfa_display, false)
                if (retweet.status == 1) {//正常帖子显示视图
                    setVisible(R.id.ll_tiezi_zhuanfa, true) //帖子转发显示
                    setGone(R.id.root_reweet_delete, false)
                    val replaceTitle = title.replace("：", "")
                    val ivTieZiZhuanFa = getView<ImageView>(R.id.iv_tiezi_zhuanfa)
                    // Uses the first attachment's thumbnail for the reposted post's image, or an
                    // empty string when it has none. The same icon serves as both placeholder and
                    // error image.
                    val imageUrl = if (retweet.attaches != null && (retweet.attaches?.size ?: 0) > 0) "${retweet.attaches?.get(0)?.thumb_url}" else ""
                    QfImage.loadUrl(
                        ivTieZiZhuanFa, imageUrl, ImageOptions.placeholderImage(R.mipmap.icon_reweet_delete)
                            .errorImage(R.mipmap.icon_reweet_delete).build()
                    )
                    val tvDelete = getView<TextView>(R.id.tv_user_tiezi_zhuanfa)
                    tvDelete.text =
                        NumberUtils.buildTopicText(context, tvDelete, "$replaceTitle${retweet.title}", "$replaceTitle${retweet.title}", false, retweet.tags, 0, retweet.user?.uid ?: 0, true)
                    val tvTieziZf = getView<TextView>(R.id.tv_con_tiezi_zhuanfa)
                    tvTieziZf.text =
                        NumberUtils.buildTopicText(context, tvTieziZf, "${retweet.content}", "${retweet.content}", false, retweet.tags, 0, retweet.user?.uid ?: 0, true)
                    // Tapping the reposted-post card opens the reposted item's own link instead of
                    // the outer feed.
                    getView<LinearLayout>(R.id.ll_tiezi_zhuanfa).setOnClickListener { onRetweetClick(context, retweet, it) }
                } else { //帖子得删除状态
                    setGone(R.id.tv_img_zhuanfa, false)
                    setGone(R.id.ll_tiezi_zhuanfa, false)              //帖子转发隐藏
                    setVisible(R.id.root_reweet_delete, true)     //显示转发视图
                    tvReweetDelete.visibility = View.VISIBLE
                    setVisible(R.id.ll_tie_reweet_delete, true)       //帖子删除样式显示
                    setGone(R.id.ll_circle_reweet_delete, false)      //圈子删除样式隐藏
                    setGone(R.id.tv_zhuanfa_display, false)
                    setGone(R.id.fl_display, false)
                    (getView<LinearLayout>(R.id.ll_tie_reweet_delete).layoutParams as LinearLayout.LayoutParams).run {
                        val margin = -DensityUtil.dp2px(context, 10f); setMargins(margin, margin, margin, margin)
                    }
                }
            } else { //圈子转发
                setGone(R.id.ll_tiezi_zhuanfa, false)
                setVisible(R.id.tv_zhuanfa_display, true)             //显示转发视图
                if (retweet.status == 1) {
                    setGone(R.id.root_reweet_delete, false)
                    val tvZhuanfaDisplay = getView<TextView>(R.id.tv_zhuanfa_display)
                    // For a live circle repost, the title prefix is joined with the repost's
                    // content rather than its title, unlike the deleted text above.
                    tvZhuanfaDisplay.text = NumberUtils.buildTopicText(
                        context,
                        tvZhuanfaDisplay,
                        "$title${retweet.content}",
                        "$title${retweet.content}",
                        true,
                        retweet.tags,
                        0,
                        retweet.user?.uid ?: 0,
                        true
                    )
                    // bindRetweetVideo reads the first attachment without checking, so it is only
                    // called after this non-empty check.
                    if (retweet.attaches != null && (retweet.attaches?.size ?: 0) > 0) {
                        setVisible(R.id.fl_display, true)
                        bindRetweetVideo(context, content, recycledViewPool, retweet)
                    } else setGone(R.id.fl_display, false)
                    getView<LinearLayout>(R.id.ll_display).setOnClickListener { onRetweetUserClick(context, retweet, it) }
                } else {
                    setGone(R.id.tv_img_zhuanfa, false)
                    setGone(R.id.ll_tiezi_zhuanfa, false)
                    setVisible(R.id.root_reweet_delete, true)
                    tvReweetDelete.visibility = View.VISIBLE
                    val bjCheckRetweetDelertMargin = DensityUtil.dp2px(context, 10f); root_reweet_delete.setMargins(bjCheckRetweetDelertMargin, bjCheckRetweetDelertMargin, bjCheckRetweetDelertMargin, bjCheckRetweetDelertMargin)
                    setVisible(R.id.ll_circle_reweet_delete, true)     //圈子删除样式显示
                    setGone(R.id.ll_tie_reweet_delete, false)                 //帖子删除样式隐藏
                    setGone(R.id.tv_zhuanfa_display, false)
                    setGone(R.id.fl_display, false)
                }
            }
        } else { //非转发
            content = feed
            setVisible(R.id.expand_text_view, true)
            setGone(R.id.tv_img_zhuanfa, false)
            setGone(R.id.ll_tiezi_zhuanfa, false)
            setGone(R.id.root_reweet_delete, false)
            setGone(R.id.tv_zhuanfa_display, false)
            setVisible(R.id.fl_display, true)
            linLayoutDisplay.setBackgroundColor(Color.WHITE)
            bindExpandText(context, entity)//文字
            bindVideoOrImages(context, content, recycledViewPool)
        }
        //2.地址 位置
        bindAddress(context, entity)

        //3.点赞、评论、分享
        bindLikeState(context, entity)
        setOnClickListener(R.id.ll_zan_operation, OnFollowLikeClickListener(context, entity, infoFlowFollowAdapter, adapter as BaseQfDelegateAdapter, this))
        setOnClickListener(R.id.tv_share) {
            share(context, entity)
        }
        // The red-packet badge shows for any non-zero redpkg value, including negative ones, and
        // hides only for exactly 0.
        getView<ImageView>(R.id.imv_red_packet).visibility = if (content.redpkg == 0) View.GONE else View.VISIBLE
        val tvComment = getView<TextView>(R.id.tv_comment)
        // A null, empty or "0" reply count shows the word "评论". Any other string, such as "12", is
        // shown unchanged and later parsed by onCommentClick.
        tvComment.text = if (entity.reply_num.isNullOrEmpty() || "0" == entity.reply_num) "评论" else entity.reply_num
        tvComment.setOnClickListener { onCommentClick(entity, this, context, tvComment, mFragmentManager, content, it) }
        //4.简历
        if (TextUtils.isEmpty(entity.summary)) {
            getView<TextView>(R.id.tv_summary).visibility = View.GONE
        } else {
            getView<TextView>(R.id.tv_summary).visibility = View.VISIBLE
            getView<TextView>(R.id.tv_summary).text = entity.summary
        }

        //5.热门评论
        val topCommentRef = AtomicReference<TopComment?>(entity.top_comment)
        val topComment = topCommentRef.get()
        if (topComment != null) {
            getView<LinearLayout>(R.id.ll_hot_comment).visibility = View.VISIBLE
            val tvConHotComment = getView<TextView>(R.id.tv_hot_comment)
            val layoutConHotComment = getView<TextEllipsizeLayout>(R.id.layout_con_hot_comment)
            val user = topComment.user
            // The comment is rendered as "name：content". The span then colors characters 0 up to
            // the username's length, so "Ann：hi" colors "Ann". A null username gives a zero-length
            // span.
            val hotCommentStr = "${user?.username}：${topComment.content}"
            val builder = NumberUtils.buildHotCommentText(context, tvConHotComment, hotCommentStr)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#265DB2")), 0, user?.username?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Comments with attachments use the layout that can show photos, and plain comments
            // use the single text view. One of the two is always hidden so that a recycled row
            // never shows both.
            if (topComment.attaches != null && (topComment.attaches?.size ?: 0) > 0) {
                layoutConHotComment.visibility = View.VISIBLE
                tvConHotComment.visibility = View.GONE
                layoutConHotComment.setCommentText(
                    hotCommentStr,
                    user?.username,
                    true,
                    TopCommentPhotoListener(topCommentRef, context)
                )
            } else {
                layoutConHotComment.visibility = View.GONE
                tvConHotComment.visibility = View.VISIBLE
                tvConHotComment.text = builder
            }
            setText(R.id.tv_zan_hot_comment, topCommentRef.get()?.like_num)
        } else {
            getView<LinearLayout>(R.id.ll_hot_comment).visibility = View.GONE
        }

    }

    /**
     * Renders the feed title as expandable content capped at 290dp, with tags in the blue link
     * color. Its own tap opens the feed link without marking it read, unlike the row tap.
     */
    private fun bindExpandText(context: Context, entity: InfoFollowEntity) {
        getView<CommentExpandTextView>(R.id.expand_text_view).run {
            setExpandEnable(true)
            setContent(
                NumberUtils.buildContentText(
                    context,
                    this,
                    entity.feed.title,
                    true,
                    entity.feed.tags,
                    0,
                    1,
                    entity.user.user_id,
                    true,
                    R.color.blue_3d8ec1,
                    false
                ),
                DensityUtil.dp2px(context, 290f),
                false,
                context.resources.getColor(R.color.color_222222)
            )
            setOnClickListener { openFeedDirect(context, entity, it) }
            setExpandListener(DirectLinkClickListener(context, entity))
            // The long-press copy listener captures the text as it is at this point, after
            // setContent, so it copies the rendered content.
            setOnLongClickListener(CopyLongClickListener(context, text.toString()))
            // Reapplies the read or unread color last, because setContent above passes its own
            // default color.
            updateTextColor(entity.feed)
        }
    }

    /**
     * Chooses the non-repost media layout. When play_button is 1, the first attachment's url is
     * used as the cover thumbnail and the feed link as the tap target. Otherwise a positive
     * attach_num shows the grid, and anything else hides both the grid and the video.
     */
    private fun bindVideoOrImages(context: Context, feed: Content, timelineViewPool: RecyclerView.RecycledViewPool) {
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)
        val rlPlay = getView<RelativeLayout>(R.id.rl_play)
        // All rows share the same view pool, so the inner image grids reuse item views across the
        // list.
        clvImages.setRecycledViewPool(timelineViewPool)
        if (feed.play_button == 1) {
            // When play_button is 1 but there are no attachments, neither the grid nor the video
            // visibility is changed here.
            if (feed.attaches!!.isNotEmpty()) {
                clvImages.visibility = View.GONE
                rlVideo.visibility = View.VISIBLE
                val videoSourceEntity = feed.attaches!![0] as AttachesEntity
                bindVideoCover(context, feed.direct, null, videoSourceEntity.url, videoSourceEntity.width, videoSourceEntity.height)
                rlPlay.visibility = View.VISIBLE
            }
        } else if (feed.attach_num > 0) {
            clvImages.visibility = View.VISIBLE; rlVideo.visibility = View.GONE
            bindImageGrid(context, clvImages, feed, feed.attaches)
        } else {
            clvImages.visibility = View.GONE
            rlVideo.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh three-column grid adapter over the given attachments on every bind. The
     * grid's tap opens `feed.direct`, so repost images also lead to the outer feed's link.
     */
    private fun bindImageGrid(
        context: Context,
        clvImages: RecyclerView,
        feed: Content, attaches: List<AttachesEntity>?
    ) {
        val gridLayoutManager = GridLayoutManager(context, 3)
        val followImageAdapter = FollowFlowImageAdapter(context, attaches, feed.direct)
        clvImages.apply {
            layoutManager = gridLayoutManager
            adapter = followImageAdapter
            setOnClickListener { openContentDirect(context, feed, it) }
            // Touches on the grid go to the item root's onTouchEvent. Its return value decides
            // whether the grid treats the event as consumed, so a tap between images can act like
            // a tap on the row.
            setOnTouchListener { _, event -> forwardTouch(this@InfoFlowFollowViewHolder, clvImages, event) }
        }
    }

    /**
     * Public so that the like click listener can refresh the like view after toggling. The text
     * shows the number only when like_num is numeric and above zero. For example, "5" shows "5",
     * while "0", null or "abc" all show "点赞".
     */
    fun bindLikeState(context: Context, entity: InfoFollowEntity) {
        val imgZan = getView<ImageView>(R.id.img_zan)
        val tvZan = getView<TextView>(R.id.tv_zan)
        val hasLikeNum: Boolean = !entity.like_num.isNullOrEmpty() && RegexUtils.isNumber(entity.like_num)
        tvZan.text = if (hasLikeNum && Integer.parseInt(entity.like_num!!) > 0) entity.like_num ?: "" else "点赞"
        val isFollowed = entity.is_like
        // A like state of 1 tints the selected icon and the count with the theme's main color.
        // Every other value falls back to the unselected icon and the dark text color.
        if (isFollowed == 1) {
            imgZan.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_follow_flow_like_selected), ConfigHelper.getColorMainInt(context)))
            tvZan.setTextColor(ConfigHelper.getColorMainInt(context))
        } else {
            imgZan.setImageResource(R.mipmap.ic_forum_like_unselected)
            tvZan.setTextColor(context.resources.getColor(R.color.color_222222))
        }
    }

    /**
     * The click listener is attached before the visibility check, but openAddress is only
     * reachable when the layout is shown, which requires a non-empty address string.
     */
    private fun bindAddress(context: Context, infoFollowEntity: InfoFollowEntity) {
        val address = infoFollowEntity.address
        getView<ImageView>(R.id.imv_location).setBackgroundResource(R.mipmap.icon_location_trainangle)
        setOnClickListener(R.id.address_Layout) {
            openAddress(infoFollowEntity, address, context, it)
        }
        if (address?.string.isNullOrEmpty()) {
            setGone(R.id.address_Layout, false)
        } else {
            setVisible(R.id.address_Layout, true)
            setText(R.id.tv_address, "${address?.string ?: ""}")
        }
    }

    /**
     * Draws the media of a live circle repost. It assumes at least one attachment, and a first
     * attachment of type 2 is treated as video. The cover uses url, or thumb_url when url is
     * empty, while the grid branch passes all the repost's attachments.
     */
    private fun bindRetweetVideo(
        context: Context, feed: Content, timelineViewPool: RecyclerView.RecycledViewPool, reweet: PaiZhuanFaEntity?
    ) {
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)
        val rlPlay = getView<RelativeLayout>(R.id.rl_play)
        clvImages.setRecycledViewPool(timelineViewPool)
        if ((reweet?.attaches!![0] as AttachesEntity).type == 2) { //视频
            clvImages.visibility = View.GONE; rlVideo.visibility = View.VISIBLE
            val videoSourceEntity = reweet?.attaches!![0] as AttachesEntity
            bindVideoCover(
                context, reweet.direct, null,
                if (TextUtils.isEmpty(videoSourceEntity.url)) videoSourceEntity.thumb_url else videoSourceEntity.url, videoSourceEntity.width,
                videoSourceEntity.height
            )
            rlPlay.visibility = View.VISIBLE
        } else { //图片
            clvImages.visibility = View.VISIBLE; rlVideo.visibility = View.GONE
            bindImageGrid(context, clvImages, feed, reweet?.attaches)
        }
    }


    /**
     * Resizes the video box from the source size and then loads the cover. The box uses the
     * long-width dimension when width is greater than height, otherwise the small width, and keeps
     * the aspect ratio. For example, 1920x1080 with a 300px width gives 300 x 168. The url
     * parameter is not read, and the holder is returned so that calls can chain.
     */
    private fun bindVideoCover(context: Context, path: String?, url: String?, urlThumb: String?, width: Int, height: Int): BaseViewHolder {
        val ivVideo = getView<ImageView>(R.id.sdv_cover)
        val ivPlay = getView<ImageView>(R.id.imv_play)
        val rlVideo = getView<RelativeLayout>(R.id.rl_video)
        //矫正视频View宽高
        rlVideo.layoutParams.apply {
            this as FrameLayout.LayoutParams
            //手机视频
            if (width > height) {
                this.width = ResourceUtils.getDimensionFromConfig(R.dimen.list_video_long_width).toInt()
                this.height = (this.width * (height.toFloat() / width)).toInt()
            }//短视频
            else {
                this.width = ResourceUtils.getDimensionFromConfig(R.dimen.list_video_small_width).toInt()
                this.height = (this.width * (height.toFloat() / width)).toInt()
            }
            rlVideo.layoutParams = this
        }
        // RImageView covers get the info-flow corner radius. Any other ImageView gets the same
        // grey placeholder without rounding.
        if (getView<View>(R.id.sdv_cover) is RImageView) {
            QfImage.loadUri(
                getView<ImageView>(R.id.sdv_cover),
                ImageUtils.getUriWithPath(context, urlThumb),
                ImageOptions.placeholderColor(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).cornerRadius(context.resources.getDimension(R.dimen.info_flow_gradient_corner).toInt()).build()
            )
        } else {
            QfImage.loadUri(
                getView<ImageView>(R.id.sdv_cover),
                ImageUtils.getUriWithPath(context, urlThumb),
                ImageOptions.placeholderColor(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build()
            )
        }
        ivVideo.visibility = View.VISIBLE
        ivPlay.visibility = View.VISIBLE
        // The cover tap opens the given path, which is the feed or repost link passed in by the
        // caller.
        rlVideo.setOnClickListener { openDirectUrl(context, path, it) }
        return this
    }

    /**
     * Reached only when the count is zero, so commentSum is normally 0. Nothing happens when the
     * user is logged out, when the face-auth limit applies, or when target_type is neither 1 nor
     * 2. Both reply views share commentSumRef, so every successful reply adds one to the same
     * counter shown in `item`.
     */
    private fun showCommentDialog(context: Context, entity: InfoFollowEntity, item: TextView, mFragmentManager: FragmentManager) {
        val commentSum: Int = StringUtils.isEmpty(entity.reply_num ?: "").run { if (this) 0 else Integer.parseInt(entity.reply_num ?: "") }
        val commentSumRef = AtomicReference<Int?>(commentSum)
        if (UserDataUtils.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.isLimited(1)) {
                return;//代表 有次数限制，返回
            }
            //1.用户动态打开评论弹窗
            if (entity.target_type == 1) {
                val jsReplyView = JsReplyView()
                val config = ReplyConfig().apply {
                    page_title_pre = "回复"
                    page_title_after = "${entity.user.username}(楼主)"
                    if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
                        contentPlaceholder = context.resources.getString(R.string.video_comment_hint)
                    } else {
                        contentPlaceholder = AppSettings.getInstance().getGuideReplyTip()
                    }
                    hideUser = 0
                    login = 0
                    content = 1
                    style = 0
                    emoticon = 1
                    at = 1
                    attach = 3
                    filter_type = 1
                    callBackName = ""
                    // The attachment options are passed as a JSON string to the reply view: up to
                    // 9 pictures, a camera option, and the listed size and compression settings.
                    attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}"
                }
                jsReplyView.showReplyView(
                    mFragmentManager,
                    config,
                    null,
                    true,
                    1,
                    entity.target_id,
                    entity.target_id,
                    "0",
                    "${entity.user.uid}",
                    "0",
                    entity.feed.title!!,
                    null
                )
                // Each reply callback raises the shared counter and writes the new count into both
                // the entity and the comment text view.
                jsReplyView.setOnReplyListener { incrementReplyCount(commentSumRef, entity, item, it) }
            }
            //2.视频动态打开评论弹窗
            else if (entity.target_type == 2) {
                val videoCommentView = VideoCommentView()
                videoCommentView.showReplyView(
                    mFragmentManager,
                    entity.target_id,
                    0,
                    "${entity.user.username}(楼主)",
                    entity.feed.title!!, true, 0
                )
                videoCommentView.setOnReplyListener(VideoReplyCountListener(commentSumRef, entity, item))
            }
        }

    }

    /**
     * Builds the share sheet and then fetches share info over the network. ShareInfoCallback
     * receives the helper together with the first feed attachment's url as the picture. Any
     * exception while building is only printed, so the sheet simply does not appear.
     */
    private fun share(context: Context, entity: InfoFollowEntity) {
        try {
            var sharePicUrl: String? = ""
            if (!entity.feed.attaches.isNullOrEmpty()) {
                sharePicUrl = entity.feed.attaches!![0].url
            }
            // The add-red-packet entry is offered only when all four hold: the user is logged in,
            // owns the feed, the share red-packet switch is 1, and the feed has no red packet yet.
            // The delete entry needs only login and ownership.
            val ifShowJingYun = UserDataUtils.getInstance().isLogin() && (entity.user.user_id == UserDataUtils.getInstance().getUid()) && (ConfigProvider.getInstance().getShareRedPacketSwitch() == 1) && entity.feed.redpkg == 0
            val hasRedPack: Boolean = entity.feed.redpkg != 0
            val shareHelper = ShareHelper.Builder(context, 1).setShowCopyLink(true).setShowReport(true).setShowPoster(
                AppSettings.getInstance().isSharePosterOpen()
            )
                .setShowDelete(UserDataUtils.getInstance().isLogin() && entity.user.user_id == UserDataUtils.getInstance().getUid())
                .setShowAddRedPacket(ifShowJingYun)
                .setHasRedPacket(hasRedPack)
                .setShowManage(false)
                .build()
            val shareEntity = ShareEntity()
            shareEntity.redPacketStatus = entity.feed.redpkg
            shareHelper.setShareEntity(shareEntity)
            RetrofitUtils.getInstance().create(SideApi::class.java)
                .getShareInfo(entity.target_type, entity.target_id, null)
                .enqueue(ShareInfoCallback(entity, context, sharePicUrl, shareHelper))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Greys the text of feeds already recorded as read by id and uses the normal title color
     * otherwise. It colors both the expandable text and the photo-text layout, so either body
     * style matches.
     */
    fun updateTextColor(feed: Content) {
        val isClickToPastel = DBService.getNewHasRead("${feed.id}")
        val tvDisplayTieziZhuanfa = getView<CommentExpandTextView>(R.id.expand_text_view) //文字
        val tvImgZhuanfa = getView<TextEllipsizeLayout>(R.id.tv_img_zhuanfa)//转发描述
        if (isClickToPastel) {
            val color = ContextCompat.getColor(ActivityUtils.getApp(), R.color.color_8e8e8e)
            tvDisplayTieziZhuanfa.setTextColor(color)
            tvImgZhuanfa.setContentTextColor(color)
        } else {
            val color = ContextCompat.getColor(ActivityUtils.getApp(), R.color.home_title_text_color)
            tvDisplayTieziZhuanfa.setTextColor(color)
            tvImgZhuanfa.setContentTextColor(color)
        }
    }

    companion object {
        private fun openFeedDirect(context: Context, entity: InfoFollowEntity, it: View) {
            RouterHelper.openDirect(context, entity.feed.direct, false)
        }

        /**
         * The feed is recorded as read before the color refresh. Reversing the two calls would
         * keep the text in the unread color until the next bind.
         */
        private fun onFeedClick(context: Context, feed: Content, holder: InfoFlowFollowViewHolder) {
            RouterHelper.openDirect(context, feed.direct, false)
            DBService.insertNewReadEntity("${feed.id}")
            holder.updateTextColor(feed)
        }

        private fun onUserClick(feed: Content, user: CommonUserEntity, context: Context, it: View) {
            // Advert entries (advert_id not 0) ignore avatar taps. An empty user direct falls back
            // to the user page route with the uid.
            if (feed.advert_id == 0) {
                if (TextUtils.isEmpty(user.direct)) {
                    RouterHelper.build("user/").withParam("uid", "${user.user_id}").navigate(context)
                } else {
                    RouterHelper.openDirect(context, user.direct, false)
                }
            }
        }

        /**
         * Repeated fast taps are dropped by ClickUtil. A logged-out user is sent to the login
         * screen, and no follow request is made in that case.
         */
        private fun onFollowClick(context: Context, holder: InfoFlowFollowViewHolder, entity: InfoFollowEntity, it: View) {
            if (ClickUtil.isFastClick()) {
                return
            }
            if (UserDataUtils.getInstance().isLogin()) {
                holder.followUser(context, entity)
            } else {
                context.startActivity(Intent(context, RouterHelper.getRouterClass(QfRouterClass.Login)))
            }
        }

        private fun onOptionClick(entity: InfoFollowEntity, context: Context, holder: InfoFlowFollowViewHolder, it: View) {
            try {
                val user = entity.user
                // The user is wrapped in a reference so that FollowResultListener can work on the
                // same user object together with the holder after the dialog's follow action. The
                // dialog's flag is true unless is_followed is -1.
                val userRef = AtomicReference<CommonUserEntity?>(user)
                val mixInfoOptionEntity = MixInfoOptionEntity(
                    entity.target_type,
                    entity.target_id,
                    entity.target_id,
                    isFollowed = user.is_followed,
                    userId = user.user_id,
                    userName = user.username,
                    userAvatar = user.avatar
                )
                MixInfoOptionDialog(
                    context, mixInfoOptionEntity,
                    user.is_followed != -1,
                    user.direct,
                    FollowResultListener(userRef, holder),
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onRetweetClick(context: Context, reweet: PaiZhuanFaEntity?, it: View) {
            RouterHelper.openDirect(
                context,
                "${reweet?.direct}",
                false
            )
        }

        private fun onRetweetUserClick(context: Context, retweet: PaiZhuanFaEntity, it: View) {
            RouterHelper.openDirect(context,
                "${retweet.direct}",
                false
            )
        }

        /**
         * A count of zero opens the reply dialog in place. Any positive count opens the feed link
         * with "&toComment=1" appended, so "3" on a link "x?id=1" opens "x?id=1&toComment=1". A
         * null direct stays null after plus.
         */
        private fun onCommentClick(entity: InfoFollowEntity, feedFlowWendaViewHolder: InfoFlowFollowViewHolder, context: Context, item: TextView, mFragmentManager: FragmentManager, feed: Content, it: View) {
            val hasCommentNum: Boolean = !entity.reply_num.isNullOrEmpty() && "0" != entity.reply_num
            val count = if (hasCommentNum) {
                Integer.parseInt(entity.reply_num!!)
            } else {
                0
            }
            if (count == 0) {
                feedFlowWendaViewHolder.showCommentDialog(context, entity, item, mFragmentManager)
            } else {
                val direct = feed.direct?.plus("&toComment=1")
                RouterHelper.openDirect(context, direct, true)
            }
        }

        fun openContentDirect(context: Context, content: Content, it: View) {
            RouterHelper.openDirect(context, content.direct, false)
        }

        fun openDirectUrl(context: Context, url: String?, it: View) {
            RouterHelper.openDirect(context, url, false)
        }

        /**
         * side_id is "0" for target_type 1 and the target id otherwise. The latitude and longitude
         * are asserted non-null, so this relies on being called only when the address row is
         * visible.
         */
        fun openAddress(infoFollowEntity: InfoFollowEntity, address: Address?, context: Context, it: View) {
            RouterHelper
                .build("paineardynamic")
                .withParam("side_id", "${when (infoFollowEntity.target_type == 1) {
                    true -> 0; else -> infoFollowEntity.target_id
                }}")
                .withParam("is_need_locate", "false")
                .withParam("latitude", address?.lat!!)
                .withParam("longitude", address.lng!!)
                .withParam("address", "${address.string}")
                .navigate(context)
        }

        /**
         * Adds one to the shared count, treating a null count as 0, and writes the result to the
         * entity and the view. For example, 0 becomes 1, which replaces "评论" with "1". Using the
         * shared reference lets several replies in one dialog keep counting up.
         */
        private fun incrementReplyCount(commentSumRef: AtomicReference<Int?>, entity: InfoFollowEntity, item: TextView, entity2: PaiReplyCallBackEntity) {
            val count = (commentSumRef.get() ?: 0) + 1
            commentSumRef.set(count)
            entity.reply_num = "$count"
            item.text = entity.reply_num
        }

        fun forwardTouch(holder: InfoFlowFollowViewHolder, clvImages: RecyclerView, event: MotionEvent): Boolean {
            return holder.rootView.onTouchEvent(event)
        }
    }

    /**
     * Sends a follow request with action 1 for the entry's user. FollowCallback receives this
     * holder, so it can refresh the follow views of the row that made the call.
     */
    fun followUser(context: Context, mEntity: InfoFollowEntity?) {
        val uApi = RetrofitUtils.getInstance().create(UserApi::class.java).followUser("${mEntity?.user?.user_id}", 1)
        uApi?.enqueue(FollowCallback(context, mEntity, this))
    }
}
