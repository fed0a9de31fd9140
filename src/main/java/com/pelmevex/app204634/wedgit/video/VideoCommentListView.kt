/*
 * A bottom sheet that lists a short video's comments and lets the user post one. setup stores the
 * post's ids and counts, copies the post text and anonymous type into the companion fields, and
 * shows the sheet. onCreateView then builds the title, the list and the input row in code and
 * loads the first page. Pages are fetched by page number and server cursor. Posting through
 * VideoCommentView raises the count, reloads from the first page and passes the new reply to the
 * listener.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.common.CommonUserEntity
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DensityUtil
import app.api.SideApi
import retrofit2.Call

/**
 * 小视频的原生评论列表：side/reply-list 的评论（每条带楼中楼），底部“说点什么”发评论，发出后计数加一并告诉调用方
 */
class VideoCommentListView : BottomSheetDialogFragment() {

    interface OnReplyListener {
        fun onReply(paiReplyCallBackEntity: PaiReplyCallBackEntity)
    }

    private var replyListener: OnReplyListener? = null
    private var fm: FragmentManager? = null
    private var sideId = 0
    private var replyNum = 0
    private var forumId = 0
    private var anonymousType = 0
    /**
     * Paging state: page starts at 1 and advances only after a non-empty page. cursor holds
     * whatever the server last returned, starting from 0.
     */
    private var page = 1
    private var cursor = "0"
    private var adapter: PayContentVideoDetailAdapter? = null
    private var tvTitle: TextView? = null

    fun setReplyListener(listener: OnReplyListener) {
        replyListener = listener
    }

    /**
     * 带上帖子信息后弹出；content 是帖子正文，回复框以它为标题
     */
    fun setup(
        context: Context,
        fragmentManager: FragmentManager,
        sideId: Int,
        replyNum: Int,
        forumId: Int,
        content: String?,
        anonymousType: Int,
        authorName: String?,
        author: CommonUserEntity?
    ) {
        this.fm = fragmentManager
        this.sideId = sideId
        this.replyNum = replyNum
        this.forumId = forumId
        this.anonymousType = anonymousType
        // The companion fields are shared by every instance, so the latest setup call wins for
        // every reply box that reads them.
        username = content
        userId = anonymousType
        // onCreateView reads sideId and replyNum, so both must be set before the sheet's view is
        // created; here they are set before show.
        show(fragmentManager, "" + sideId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val padding = DensityUtil.dp2px(context, 12f)
        tvTitle = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        root.addView(tvTitle)
        val recyclerView = RecyclerView(context)
        val layoutManager = VirtualLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = PayContentVideoDetailAdapter(requireActivity(), recyclerView.recycledViewPool, layoutManager, sideId)
        recyclerView.adapter = adapter
        // The list has a fixed height of 400dp and does not grow with its content.
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 400f)))
        val tvSay = TextView(context).apply {
            text = "说点什么..."
            setPadding(padding, padding, padding, padding)
            setOnClickListener { showReplyInput() }
        }
        root.addView(tvSay)
        // The title shows the count passed to setup before any page loads, so 12 shows 12条评论.
        showCount()
        loadComments()
        return root
    }

    private fun showCount() {
        tvTitle?.text = "${replyNum}条评论"
    }

    private fun loadComments() {
        RetrofitUtils.getInstance().create(SideApi::class.java)
            .getReplyList("$sideId", page, cursor, 0)
            .enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                    val data = response?.data ?: return
                    // The cursor is saved even when the page is empty, and falls back to 0 when
                    // the server sends none.
                    cursor = data.cursors ?: "0"
                    if (data.feed != null && data.feed.size > 0) {
                        adapter?.addData(data.feed)
                        page++
                        adapter?.setFooterState(1104)
                    } else {
                        // An empty first page sets footer 1108 and an empty later page sets 1105.
                        // A non-empty page sets 1104, and a server error or network failure sets
                        // 1106.
                        adapter?.setFooterState(if (page == 1) 1108 else 1105)
                    }
                }

                override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                    adapter?.setFooterState(1106)
                }

                override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?, t: Throwable?, httpCode: Int) {
                    adapter?.setFooterState(1106)
                }

                override fun onAfter() {}
            })
    }

    private fun showReplyInput() {
        val commentView = VideoCommentView()
        // Uses the manager from setup, or the sheet's child manager if setup was never called. The
        // input is titled with the stored companion text.
        commentView.showReplyView(fm ?: childFragmentManager, sideId, 0, "", username ?: "", false, anonymousType)
        commentView.setOnReplyListener { reply ->
            replyNum++
            showCount()
            // After a post, the list restarts from page 1 with cursor 0 and is cleared first, so
            // reloaded comments are not appended to the old ones.
            page = 1
            cursor = "0"
            adapter?.cleanDataWithNotify()
            loadComments()
            replyListener?.onReply(reply)
        }
    }

    companion object {
        /**
         * 当前评论列表所属帖子的正文与匿名类型，全部回复页的回复框沿用
         */
        @JvmStatic
        var username: String? = null

        @JvmStatic
        var userId: Int = 0
    }
}
