/*
 * Shows one top-level reply and a paged list of its sub-replies in a bottom-sheet dialog fragment.
 * showDialog stores the ids, context and source, then adds the fragment. onViewCreated builds the
 * views, shows the loading view and calls fetchReplies. Each successful page binds its head entry
 * into the header through bindReplyEntity, appends the feed to the adapter, and advances page and
 * cursor. A scroll listener fetches again while hasMore is true and isLoading is false, and
 * event-bus handlers keep replyCount and the list in step with deletions and reply requests.
 */
package com.pelmevex.app204634.wedgit.video

import com.miterix.dbhelper.utils.UserDataUtils
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.SideApi
import app.api.UserApi
import app.api.VideoApi
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.LayoutVideoAllReplyBinding
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.PageNavigator
import com.google.android.material.appbar.AppBarLayout
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter
import com.pelmevex.app204634.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.event.pai.PaiDeleteReplyEvent
import com.pelmevex.app204634.event.pai.PaiNewReplyEvent
import com.pelmevex.app204634.event.pai.ReplyInfoEvent
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.DrawableTintUtil
import com.pelmevex.app204634.util.FaceAuthLimitUtil
import com.cyrofen.base.util.NumberUtils
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader
import com.pelmevex.app204634.wedgit.video.VideoCommentView
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.utilslibrary.ColorUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions
import kotlin.math.abs
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import app.setting.AppSettings

/**
 * Implements View.OnClickListener so that all header buttons wired in bindClickListeners share the
 * single onClick dispatch.
 */
class VideoAllReplyView : BaseBottomDialogFragment(), View.OnClickListener {
    /**
     * Post id passed as mId to showDialog. It is sent with SideApi requests and compared with the
     * sideId of incoming events.
     */
    private var sideId = 0
    /**
     * Id of the top-level reply. It is sent with every page request and is the default target when
     * a reply is written from the input bar.
     */
    private var replyId = 0
    /**
     * Starts at 1 and goes up after every non-empty page. While it is 1, failures use the
     * full-screen failed view instead of the list footer.
     */
    private var page = 1
    /**
     * Server paging cursor. It starts at "0", is replaced from each response's cursors field, and
     * is set back to "0" on a footer 1109 reset.
     */
    private var cursor = "0"
    /**
     * Manager given to showDialog. It is reused to open VideoCommentView and is handed to the list
     * adapter.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Set only in showDialog. setupViews and updateLikeState unwrap it with !!, so showDialog must
     * run before the views are created.
     */
    private var context: Context? = null
    private var layoutManager: VirtualLayoutManager? = null
    private var adapter: VideoAllReplyListAdapter? = null
    /**
     * Chooses the follow or unfollow request in toggleFollow. It flips only when the server
     * answers with ret 0.
     */
    private var isFollowed = false
    private var isPubAuthor = false
    /**
     * A value of 0 loads pages from SideApi.getReplies and 1 loads them from
     * VideoApi.getVideoReplyInfo. The value is also passed to the adapter and to the comment
     * input.
     */
    private var comeFrom = 0
    private var isAuthor = false
    /**
     * Parsed from reply_num in bindReplyEntity. It goes down on a delete event and up on each
     * reply posted here, and the header label is redrawn each time.
     */
    private var replyCount = 0
    /**
     * Set at the start of fetchReplies and cleared in onAfter. The scroll loader reads it so that
     * a second page request is not started while one is running.
     */
    private var isLoading = false
    private var hasMore = true
    /**
     * Id of a sub-reply to highlight and bring into view. It is cleared after the first match, so
     * later pages do not scroll again.
     */
    private var scrollId: Int? = null
    private var replyUsername = ""
    /**
     * Author of the top-level reply. It is used for the follow request and to hide the follow
     * button when the author is the logged-in user.
     */
    private var userId: Int? = null
    private var direct: String? = null
    private var commentView: VideoCommentView? = null

    /**
     * Binding is supplied by FragmentBindingDelegate, using an initializer that receives this
     * fragment.
     */
    private val binding: LayoutVideoAllReplyBinding by FragmentBindingDelegate(
        VideoAllReplyViewBindingInitializer(this)
    )

    override fun initView() {
    }

    /**
     * The dialog window is sized here. All other setup waits for onViewCreated.
     */
    override fun initDialog(dialog: Dialog?) {
        adjustDialogSize()
    }

    override fun initData() {
    }

    override fun setListener() {
    }

    /**
     * Builds the views and starts the first page load once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initAndLoad()
    }

    /**
     * The isRegistered guard keeps repeated resumes from registering twice. The matching
     * unregister happens only in onDestroy, so events still arrive while the dialog is paused.
     */
    override fun onResume() {
        super.onResume()
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    private fun initAndLoad() {
        // setupViews must come before fetchReplies. The callbacks write through adapter?, so a
        // page arriving before the adapter exists would be silently dropped.
        setupViews()
        bindClickListeners()
        binding.loadingView.showLoading()
        fetchReplies()
    }

    /**
     * 调整 Dialog 窗口大小
     */
    private fun adjustDialogSize() {
        // Width comes from the activity's display metrics and height is 77% of the screen height
        // from context resources. For example, a 2000px-tall screen gives int(2000 × 0.77) =
        // 1540px.
        val dialog = dialog
        val dm = DisplayMetrics()
        if (activity != null && activity!!.windowManager != null && dialog != null && dialog.window != null) {
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val window = dialog.window
            if (window != null) {
                val width = dm.widthPixels
                val height = context?.resources?.displayMetrics?.heightPixels ?: 0
                window.setLayout(width, (height * 0.77f).toInt())
            }
            dialog.window?.setGravity(Gravity.BOTTOM)
            // The transparent window background lets the rounded top corners drawn in setupViews
            // show through.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Applied whenever a dialog exists, even if the window sizing block above was skipped.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Back buttons dismiss the dialog, and avatars route to the author's direct link behind a
     * login check. The expanded like area only sends logged-out users to login. The follow and say
     * buttons act for logged-in users and send everyone else to login.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.iv_back_pin_all_reply ||
            id == R.id.iv_back_expand_all_reply -> {
                dismiss()
            }
            id == R.id.iv_avatar_expand_all_reply ||
            id == R.id.iv_avatar_pin_all_reply -> {
                // direct is filled in bindReplyEntity, so it stays null until the first page with
                // a head has arrived.
                JumpUtils.routeUrlWithLogin(context, direct, false)
            }
            id == R.id.layout_zan_expand_all_reply -> {
                if (!UserDataUtils.getInstance().isLogin()) {
                    PageNavigator.startLoginActivity(context)
                }
            }
            id == R.id.tv_care_all_reply -> {
                if (UserDataUtils.getInstance().isLogin()) {
                    toggleFollow()
                } else {
                    PageNavigator.startLoginActivity(context)
                }
            }
            id == R.id.layout_say_all_reply -> {
                if (UserDataUtils.getInstance().isLogin()) {
                    // The code 3 is passed unchanged to Utils.checkBind. If the check fails, no
                    // input box opens.
                    if (!Utils.checkBind(context, 3)) return
                    // When isAuthor is set (is_author == 1 on the top reply), a marker is added
                    // after the name shown in the input hint.
                    val authorDesc = if (isAuthor) "(楼主)" else ""
                    showCommentInput(sideId, replyId, "$replyUsername$authorDesc")
                } else {
                    PageNavigator.startLoginActivity(context)
                }
            }
        }
    }

    /**
     * 关注/取消关注
     */
    private fun toggleFollow() {
        // The button is disabled until onAfter re-enables it, which blocks repeat taps while a
        // request is in flight. Failures and non-zero ret codes change nothing except re-enabling
        // the button.
        val btFollow = binding.tvCareAllReply
        btFollow.isEnabled = false
        val operation: String
        val buttonText: String

        if (isFollowed) {
            operation = "0"
            buttonText = "关注"
            val call = RetrofitUtils.getInstance().create(UserApi::class.java)
                .followUser(userId.toString(), operation.toInt())
            call?.enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) = Unit
                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    e: Throwable,
                    httpCode: Int
                ) = Unit

                override fun onAfter() {
                    btFollow.isEnabled = true
                }

                // Only ret == 0 flips isFollowed and relabels the button. This keeps the local
                // state matching the server.
                override fun onSuc(baseEntity: BaseEntity<String>?) {
                    baseEntity?.let {
                        if (it.ret == 0) {
                            isFollowed = !isFollowed
                            Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show()
                            btFollow.text = buttonText
                        }
                    }
                }
            })
        } else {
            operation = "1"
            buttonText = "已关注"
            RetrofitUtils.getInstance().create(UserApi::class.java)
                .followUser(userId.toString(), operation.toInt())
                ?.enqueue(object : QfCallback<BaseEntity<String>>() {
                    override fun onOtherRet(response: BaseEntity<String>?, ret: Int) = Unit

                    override fun onFail(
                        call: Call<BaseEntity<String>>?,
                        e: Throwable,
                        httpCode: Int
                    ) = Unit

                    override fun onAfter() {
                        btFollow.isEnabled = true
                    }

                    override fun onSuc(baseEntity: BaseEntity<String>?) {
                        baseEntity?.let {
                            if (it.ret == 0) {
                                isFollowed = !isFollowed
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show()
                                btFollow.text = buttonText
                            }
                        }
                    }
                })
        }
    }

    /**
     * 加载回复列表
     */
    private fun fetchReplies() {
        // Both branches below handle responses in the same way. A comeFrom value other than 0 or 1
        // sends no request.
        isLoading = true

        if (comeFrom == 0) {
            RetrofitUtils.getInstance().create(SideApi::class.java)
                .getReplies("$sideId", page, cursor, replyId)
                .enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    override fun onSuc(baseEntity: BaseEntity<ModuleDataEntity.DataEntity>?) {
                        binding.loadingView.dismissLoadingView()
                        val feed = baseEntity?.data?.feed

                        // The head entry, when present, rebinds the header on every page that
                        // carries it. For example, page 1 with cursor "0" that returns 10 feed
                        // items appends them, scrolls to scrollId if set, sets footer 1104 and
                        // moves to page 2 with the returned cursor.
                        if (feed != null && baseEntity!!.data.feed.size > 0) {
                            baseEntity.data.head?.takeIf { it.size > 0 }?.let { head ->
                                val replyEntity = BaseQfDelegateAdapter.getInfoFlowEntity(
                                    head[0]?.data,
                                    PaiReplyEntity::class.java
                                ) as PaiReplyEntity
                                bindReplyEntity(replyEntity)
                            }

                            cursor = baseEntity.data.cursors ?: "0"
                            adapter?.addData(baseEntity.data.feed)
                            scrollToReplyItem()
                            hasMore = true

                            page++
                            adapter?.setFooterState(1104)
                        } else if (page == 1) {
                            adapter?.setFooterState(1108)
                            adapter?.notifyDataSetChanged()
                            hasMore = false
                        } else {
                            hasMore = false
                            adapter?.setFooterState(1105)
                        }

                        // This runs after every branch. If the response has no cursors, including
                        // a null entity, the cursor falls back to "0".
                        cursor = baseEntity?.data?.cursors ?: "0"
                    }

                    override fun onFail(
                        call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                        e: Throwable?,
                        httpCode: Int
                    ) {
                        // On page 1 the list has nothing to show, so the full failed view takes
                        // over. On later pages, footer 1106 keeps the loaded rows and makes the
                        // footer a retry button.
                        if (page == 1) {
                            binding.loadingView.showFailed(httpCode)
                        } else {
                            adapter?.setFooterState(1106)
                        }
                    }

                    override fun onAfter() {
                        // Clearing isLoading here, after success and failure alike, lets the
                        // scroll loader ask for the next page again.
                        isLoading = false
                    }

                    // Handles a response whose ret is not a success. On the first page the ret
                    // code, or 0 when the response is null, is shown in the failed view.
                    override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                        if (page == 1) {
                            binding.loadingView.showFailed(response?.ret ?: 0)
                        } else {
                            adapter?.setFooterState(1106)
                        }
                    }
                })
        }

        if (comeFrom == 1) {
            // Mirrors the comeFrom 0 branch step for step, differing only in the endpoint and its
            // parameters.
            RetrofitUtils.getInstance().create(VideoApi::class.java)
                .getVideoReplyInfo(cursor, replyId)
                .enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    override fun onSuc(baseEntity: BaseEntity<ModuleDataEntity.DataEntity>?) {
                        binding.loadingView.dismissLoadingView()
                        val feed = baseEntity?.data?.feed

                        if (feed != null && baseEntity!!.data.feed.size > 0) {
                            baseEntity.data.head?.takeIf { it.size > 0 }?.let {
                                val replyEntity = BaseQfDelegateAdapter.getInfoFlowEntity(
                                    it[0]?.data,
                                    PaiReplyEntity::class.java
                                ) as PaiReplyEntity
                                bindReplyEntity(replyEntity)
                            }

                            cursor = baseEntity.data.cursors ?: "0"
                            adapter?.addData(baseEntity.data.feed)
                            scrollToReplyItem()
                            hasMore = true

                            page++
                            adapter?.setFooterState(1104)
                        } else if (page == 1) {
                            adapter?.setFooterState(1108)
                            adapter?.notifyDataSetChanged()
                            hasMore = false
                        } else {
                            hasMore = false
                            adapter?.setFooterState(1105)
                        }

                        cursor = baseEntity?.data?.cursors ?: "0"
                    }

                    override fun onFail(
                        call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                        e: Throwable?,
                        httpCode: Int
                    ) {
                        if (page == 1) {
                            binding.loadingView.showFailed(httpCode)
                        } else {
                            adapter?.setFooterState(1106)
                        }
                    }

                    override fun onAfter() {
                        isLoading = false
                    }

                    override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                        if (page == 1) {
                            binding.loadingView.showFailed(response?.ret ?: 0)
                        } else {
                            adapter?.setFooterState(1106)
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume.
        MyApplication.getBus().unregister(this)
    }

    /**
     * 删除回复事件
     *
     * @param event
     */
    fun onEvent(event: PaiDeleteReplyEvent) {
        // Only deletions under this post count, and only while the dialog is visible. The count
        // goes down by one and the matching row is removed by reply id.
        if (event.sideId == sideId && isVisible()) {
            replyCount--
            binding.tvReplyNumAllReply?.setText("${replyCount}条回复")
            adapter?.removeReply(event.replyId)
        }
    }

    /**
     * 接收显示回复输入框事件
     *
     * @param event
     */
    fun onEvent(event: ReplyInfoEvent) {
        // The type check limits this dialog to reply requests tagged "allReply", so requests meant
        // for other comment lists are ignored here.
        if (event.sideId == sideId && "allReply".equals(event.type)) {
            showCommentInput(event.sideId, event.replyId, event.replyUsername)
        }
    }

    /**
     * 点赞
     */
    private fun onLikeClick(data: PaiReplyEntity, view: View) {
        // Likes the top-level reply. The response is handled by ReplyLikeViewCallback, which
        // receives the entity and this fragment.
        RetrofitUtils.getInstance().create(SideApi::class.java).likeReply(data.id)
            .enqueue(ReplyLikeViewCallback(data, this))
    }

    /**
     * 初始化视图
     */
    private fun setupViews() {
        // The expanded-header like area is hidden and the main like area is shown. The main area's
        // click handler is attached later in bindReplyEntity.
        binding.layoutZanExpandAllReply.visibility = View.GONE
        binding.layoutZanAllReply.visibility = View.VISIBLE

        binding?.let { b ->
            // 顶部圆角背景
            val topCornerRadius = floatArrayOf(
                DensityUtil.dp2px(context, 8f).toFloat(),
                DensityUtil.dp2px(context, 8f).toFloat(),
                DensityUtil.dp2px(context, 8f).toFloat(),
                DensityUtil.dp2px(context, 8f).toFloat(),
                0f, 0f, 0f, 0f
            )

            // The root uses white and the pinned bar uses #FCFCFC, both with only the top corners
            // rounded.
            ViewShapeUtil.setRoundCorners(b.rootAllReply, Color.WHITE, topCornerRadius)
            ViewShapeUtil.setRoundCorners(b.rootTopPinAllReply, Color.parseColor("#FCFCFC"), topCornerRadius)

            // 输入框提示
            if (TextUtils.isEmpty(AppSettings.getInstance().guideReplyTip)) {
                b.tvSayAllReply.setText(R.string.video_comment_hint)
            } else {
                b.tvSayAllReply.text = AppSettings.getInstance().guideReplyTip
            }
        }

        // 初始化 RecyclerView 和状态视图
        // context comes from showDialog. It must be called before the fragment is added, or this
        // throws.
        layoutManager = VirtualLayoutManager(context!!)
        binding.rvAllReply.layoutManager = layoutManager

        val viewPool = binding.rvAllReply.recycledViewPool
        // The adapter takes sideId, comeFrom and isPubAuthor as they are at this moment. It must
        // therefore be built after showDialog has set them.
        adapter = VideoAllReplyListAdapter(
            context!!,
            sideId,
            fragmentManager,
            viewPool,
            layoutManager,
            comeFrom,
            isPubAuthor
        )

        // 关闭item变化动画
        (binding.rvAllReply.itemAnimator as? RecyclerView.ItemAnimator)?.apply {
            // scrollToReplyItem calls notifyItemChanged to highlight a row, and a zero change
            // duration keeps that redraw from cross-fading.
            changeDuration = 0
        }
        binding.rvAllReply.adapter = adapter

        // AppBar 滚动监听
        binding.appBarAllReply.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // The pinned top bar appears once the app bar has scrolled at least 60dp. For example,
            // at density 3 the threshold is 180px, so an offset of -200 shows the bar and -100
            // hides it.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (abs(verticalOffset) >= DensityUtil.dp2px(context, 60f)) {
                    binding.rootTopPinAllReply.visibility = View.VISIBLE
                } else {
                    binding.rootTopPinAllReply.visibility = View.GONE
                }
            }
        })

        // 状态视图点击监听
        binding.loadingView.setOnFailedClickListener { v -> onFailedRetryClick(v) }
        binding.loadingView.setOnEmptyClickListener { v -> onEmptyRetryClick(v) }
        // The footer reports its current state, and onFooterClick chooses the action from it.
        adapter?.setOnFooterClickListener { footerState -> onFooterClick(footerState) }

        // 加载更多
        binding.rvAllReply.addOnScrollListener(
            RecyclerViewMoreLoader(
                object : InfLoaderExecutor {
                    // The loader reads hasMore and isLoading from the fields that fetchReplies and
                    // its callbacks keep current.
                    override fun hasMoreData(): Boolean {
                        return this@VideoAllReplyView.hasMore
                    }

                    override fun isLoading(): Boolean {
                        return this@VideoAllReplyView.isLoading
                    }

                    override fun getPreLoadOffset(): Int {
                        return 0
                    }

                    // Preloading is turned off with an offset of 0.
                    override fun openPreLoad(): Boolean {
                        return false
                    }

                    override fun getMoreData() {
                        // Footer 1103 is shown while the next page is requested.
                        adapter?.setFooterState(1103)
                        fetchReplies()
                    }
                }
            )
        )
    }

    /**
     * 空数据点击重试
     */
    private fun onEmptyRetryClick(v: View?) {
        binding.loadingView.showLoadingView(false)
        fetchReplies()
    }

    /**
     * 加载失败点击重试
     */
    private fun onFailedRetryClick(v: View?) {
        binding.loadingView.showLoadingView(false)
        fetchReplies()
    }

    /**
     * 底部点击
     */
    private fun onFooterClick(footerState: Int) {
        // 1106 (set after a failed later page) retries the load. 1108 (set for an empty first
        // page) opens a reply to the post with reply id 0. 1109 clears the list and reloads from
        // page 1 with cursor "0".
        when (footerState) {
            1106 -> {
                fetchReplies()
            }

            1108 -> {
                showCommentInput(sideId, 0, replyUsername)
            }

            1109 -> {
                page = 1
                cursor = "0"
                adapter?.cleanDataWithNotify()
                fetchReplies()
                binding.loadingView.showLoadingView(false)
            }
        }
    }

    /**
     * 高亮需要定位的回复，不在可见范围内时折叠头部并滚动到该项
     */
    private fun scrollToReplyItem() {
        // Searches the VideoAllReplyAdapter sub-adapters for the reply whose id equals scrollId.
        // The index i of the match is then used directly as the item position for
        // notifyItemChanged and smoothScrollToPosition.
        if (scrollId == null) return
        val adapterList = adapter?.findAdaptersByType(VideoAllReplyAdapter::class.java)
        var i = 0
        val size = adapterList?.size ?: 0
        while (i < size) {
            val adapter = adapterList!![i] as VideoAllReplyAdapter
            if (adapter.getReplyEntity()?.id == scrollId) {
                // 高亮展示
                adapter.getReplyEntity()?.setHight(true)
                this.adapter?.notifyItemChanged(i) // 刷新item
                try {
                    // The view moves only when the match lies beyond the last fully visible item.
                    // A null layoutManager counts as position 0.
                    if (i > (layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0)) {
                        // 折叠头部
                        var params = binding.appBarAllReply.layoutParams as CoordinatorLayout.LayoutParams
                        var behavior = params.behavior
                        if (behavior is AppBarLayout.Behavior) {
                            var appBarLayoutBehavior = behavior as AppBarLayout.Behavior
                            // Setting the offset to the app bar's negative height collapses it
                            // completely. The pinned bar is then shown by the same 60dp rule used
                            // in the offset listener.
                            val topAndBottomOffset = binding.appBarAllReply.height
                            appBarLayoutBehavior.topAndBottomOffset = -topAndBottomOffset
                            if (abs(topAndBottomOffset) >= DensityUtil.dp2px(context, 60f)) {
                                binding.rootTopPinAllReply.visibility = View.VISIBLE
                            }
                        }

                        // 滚动到定位item的位置
                        binding.rvAllReply.smoothScrollToPosition(i)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Only the first match is handled. Clearing scrollId keeps later pages from
                // highlighting and scrolling again.
                scrollId = null
                break
            }
            i++
        }
    }

    /**
     * 绑定一级评论数据
     */
    private fun bindReplyEntity(replyEntity: PaiReplyEntity) {
        // Writes the companion's shared currentReplyId and username as well as this instance's
        // fields. Other code reading those statics sees the most recently bound reply.
        currentReplyId = replyEntity.id
        replyCount = Integer.parseInt(replyEntity.reply_num)
        userId = replyEntity.user.user_id
        direct = replyEntity.user.direct
        username = replyEntity.user.username
        replyUsername = replyEntity.user.username
        isAuthor = replyEntity.is_author == 1
        binding.tvReplyNumAllReply?.setText("${replyCount}条回复")
        AvatarLoader.loadAvatar(
            binding.ivAvatarExpandAllReply,
            replyEntity.user?.avatar ?: ""
        )

        AvatarLoader.loadAvatar(
            binding.ivAvatarPinAllReply,
            replyEntity.user?.avatar ?: ""
        )

        binding.tvNameExpandAllReply.setText(replyUsername)
        binding.tvNamePinAllReply.setText(replyUsername)
        // Gender values 0, 1 and 2 show the user-group tags in both the expanded and the pinned
        // header; any other value hides both.
        when (replyEntity.user?.gender) {
            0, 1, 2 -> {
                with(binding){
                    userLevelExpandAllReply?.visibility = View.VISIBLE
                    userLevelExpandAllReply?.addUserGroup(replyEntity.user?.tags)
                    userLevelPinAllReply?.visibility = View.VISIBLE
                    userLevelPinAllReply?.addUserGroup(replyEntity.user?.tags)
                }

            }
            else -> {
                with(binding){
                    userLevelExpandAllReply?.visibility = View.GONE
                    userLevelPinAllReply?.visibility = View.GONE
                }
            }
        }

        updateLikeState(replyEntity)
        // The like click listener is rebound on every head bind, so it always holds the latest
        // entity.
        binding.layoutZanAllReply.setOnClickListener { v ->
            onLikeClick(replyEntity, v)
        }
        binding.tvContentAllReply.text =
            NumberUtils.formatContent(context, binding.tvContentAllReply, "" + replyEntity.content, true, true)
        binding.tvTimeAllReply.text = replyEntity.time
        binding.tvIpLocationAllReply.text = replyEntity.ip_location
        binding.tvSignatureAllReply.text = replyEntity.user.signature.toString()
        // The follow button never appears on the user's own reply. For others it appears only when
        // is_followed is 0, so an author already followed has no button.
        if (UserDataUtils.getInstance().getUid() == userId) {
            binding.tvCareAllReply.visibility = View.GONE
            binding.bgCareAllReply.visibility = View.GONE
        } else {
            binding.tvCareAllReply.visibility = View.VISIBLE
            // The button background uses the main theme color at 0.5 alpha.
            binding.bgCareAllReply.setBgColor(
                ColorUtils.getAlphaColor(
                    ConfigHelper.getColorMainInt(context),
                    0.5f
                )
            )
            binding.bgCareAllReply.visibility = View.VISIBLE
            if (replyEntity.user?.is_followed == 0) {
                isFollowed = false
                binding.tvCareAllReply.text = "关注"
            } else {
                binding.tvCareAllReply.visibility = View.GONE
                binding.bgCareAllReply.visibility = View.GONE
            }
        }
        val data = replyEntity.attaches
        // Only the first attachment is shown, as a rounded, center-cropped thumbnail. Tapping it
        // is handled by ReplyPhotoClickListener with the entity and this fragment.
        if (data != null && data.size > 0) {
            binding.rvImageVideo.visibility = View.VISIBLE
            QfImage.load(
                binding.rvImageVideo,
                data[0].origin_url,
                ImageOptions.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).radius(6).centerCrop()
                    .build()
            )
            binding.rvImageVideo.setOnClickListener(
                ReplyPhotoClickListener(
                    replyEntity,
                    this
                )
            )
        } else {
            binding.rvImageVideo.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        // All of these go through onClick. layoutZanAllReply is wired separately in
        // bindReplyEntity because it needs the bound entity.
        binding.ivBackPinAllReply.setOnClickListener(this)
        binding.ivBackExpandAllReply.setOnClickListener(this)
        binding.ivAvatarExpandAllReply.setOnClickListener(this)
        binding.ivAvatarPinAllReply.setOnClickListener(this)
        binding.layoutZanExpandAllReply.setOnClickListener(this)
        binding.tvCareAllReply.setOnClickListener(this)
        binding.layoutSayAllReply.setOnClickListener(this)
    }

    /**
     * 展示全部回复列表
     *
     * @param fragmentManager fragment管理器
     * @param mId             帖子id
     * @param replyId         评论id
     */
    fun showDialog(
        context: Context, fragmentManager: FragmentManager, mId: Int, replyId: Int,
        scrollId: Int?, comeFrom: Int, isPubAuthor: Boolean
    ) {
        // All arguments are stored before the fragment is added, because setupViews and
        // fetchReplies read them once the view is created.
        this.context = context
        this.comeFrom = comeFrom
        this.fragmentManager = fragmentManager
        this.sideId = mId
        this.replyId = replyId
        this.scrollId = scrollId
        this.isPubAuthor = isPubAuthor

        // The isAdded check stops a second add of the same instance. The fragment is tagged with
        // the post id, and commitAllowingStateLoss lets the add go through even after state has
        // been saved.
        if (!isAdded) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, "" + mId)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 弹出评论输入框
     *
     * @param sideId
     * @param replyId         回复评论id(非必填)
     * @param replyUsername
     */
    private fun showCommentInput(sideId: Int, replyId: Int, replyUsername: String) {
        // Returns without opening the input while FaceAuthLimitUtil.isLimited(1) is true.
        if (FaceAuthLimitUtil.isLimited(1)) {
            return
        }

        // A new input view is created on every call, replacing the previous reference.
        commentView = VideoCommentView()
        commentView?.apply {
            // The username and userId from VideoCommentListView's shared fields are passed on as
            // they are, with a null username turned into "".
            showReplyView(
                this@VideoAllReplyView.fragmentManager,
                sideId,
                replyId,
                replyUsername,
                this@VideoAllReplyView.comeFrom,
                VideoCommentListView.username ?: "",
                false,
                VideoCommentListView.userId
            )

            // Each posted reply is inserted, the list scrolls to the top, and an empty-state
            // footer 1108 becomes 1105 because the list is no longer empty. The count goes up by
            // one, and the event carries the replyId this input was opened for.
            setOnReplyListener { data: PaiReplyCallBackEntity? ->
                this@VideoAllReplyView.adapter?.addReply(data?.reply)
                this@VideoAllReplyView.layoutManager?.scrollToPosition(0)
                if (this@VideoAllReplyView.adapter?.getFooterState() == 1108) {
                    this@VideoAllReplyView.adapter?.setFooterState(1105)
                }
                this@VideoAllReplyView.replyCount++
                this@VideoAllReplyView.binding.tvReplyNumAllReply?.setText("${this@VideoAllReplyView.replyCount}条回复")
                // 通知一级评论回复数+1
                MyApplication.getBus().post(PaiNewReplyEvent(replyId, data))
            }
        }
    }

    /**
     * A liked reply shows the like icon and its count tinted in the main theme color. An unliked
     * reply shows the plain icon and a #666666 count, which is hidden when the count string is
     * exactly "0".
     */
    internal fun updateLikeState(entity: PaiReplyEntity) {
        if (entity.is_liked == 1) {
            // 点赞状态
            binding.ivZanAllReply.setImageDrawable(
                DrawableTintUtil.tint(
                    ContextCompat.getDrawable(
                        context!!, R.mipmap.reply_zan
                    ),
                    ConfigHelper.getColorMainInt(context)
                )
            )
            binding.ivZanAllReply.visibility = View.VISIBLE
            binding.tvZanNumAllReply.setTextColor(ConfigHelper.getColorMainInt(context))
            binding.tvZanNumAllReply.text = entity.liked_num
        } else {
            // 未点赞状态
            binding.ivZanAllReply.setImageResource(R.mipmap.reply_cancel_zan)
            if (entity.liked_num.equals("0")) { // 点赞数量0不显示
                binding.tvZanNumAllReply.visibility = View.GONE
            } else {
                binding.tvZanNumAllReply.visibility = View.VISIBLE
            }
            binding.tvZanNumAllReply.text = entity.liked_num
            binding.tvZanNumAllReply.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * These are static, so they are shared by every instance and by any other code.
     * bindReplyEntity overwrites both each time a header is bound.
     */
    companion object {
        var currentReplyId = 0
        var username: String? = null

        /**
         * Returns "" while no username has been bound.
         */
        fun getUsernameOrEmpty(): String {
            return if (username == null) "" else username!!
        }
    }

    override fun getLayoutResId(): Int = R.layout.layout_video_all_reply
}
