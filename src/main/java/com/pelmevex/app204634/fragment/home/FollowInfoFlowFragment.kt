/*
 * Column feed of paged modules, shown in a pull-to-refresh list built in code. A block of
 * recommended users is added when the feed is empty or nobody is logged in. requestData fetches
 * one page using page and cursors, and advances both after a success; scrolling to the end or
 * tapping a failed footer calls it again. reload resets paging and increments requestSeq, so
 * callbacks from requests started before the reset are ignored. Login and logout events from the
 * app bus trigger reload, and the bus registration lasts from init until onDestroy.
 */
package com.pelmevex.app204634.fragment.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.apiservice.FollowInfoFlowService
import com.pelmevex.app204634.apiservice.HomeService
import com.pelmevex.app204634.base.BaseColumnFragment
import com.pelmevex.app204634.base.FragmentBindingDelegate
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter
import com.pelmevex.app204634.base.module.ModuleDivider
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.follow.FollowRecommendEntity
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity
import com.pelmevex.app204634.event.LoginEvent
import com.pelmevex.app204634.event.LoginOutEvent
import com.pelmevex.app204634.event.ShowFollowDotEvent
import com.pelmevex.app204634.fragment.adapter.column.ChannelChildDelegateAdapter
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity
import com.pelmevex.app204634.followinfoflow.FollowRecommendAdapter
import com.pelmevex.app204634.followinfoflow.InfoFlowFollowRecommendAdapter
import com.pelmevex.app204634.util.ValueUtils
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import retrofit2.Call

/**
 * 关注栏目：关注的人的动态，没有动态或未登录时展示推荐关注的用户
 */
class FollowInfoFlowFragment : BaseColumnFragment() {
    companion object {
        @JvmStatic
        fun newInstance(tabId: Int, channelId: Int, isInChannel: Boolean, channelAuth: ChannelAuthEntity?) =
            FollowInfoFlowFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_id", tabId)
                    putInt("channel_id", channelId)
                    putBoolean("is_in_channel", isInChannel)
                    putSerializable("channel_auth", channelAuth)
                }
            }
    }

    /**
     * The binding is built from viewRoot by the initializer, so it is read only once the view
     * exists, first in initView.
     */
    private val binding by FragmentBindingDelegate(FollowInfoFlowFragmentBindingInitializer(this))

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var virtualLayoutManager: VirtualLayoutManager
    lateinit var delegateAdapter: ChannelChildDelegateAdapter
    /**
     * loading makes requestData return early while a request runs. Only onAfter of the current
     * generation clears it.
     */
    var loading = false
    var page = 1
    /**
     * cursors is sent with every request. It starts at "0", is replaced by the answer's cursors
     * when present, and goes back to "0" on reload.
     */
    var cursors = "0"
    /**
     * requestSeq is a generation counter: each request captures it, and reload increments it.
     * Example: page 2 is in flight with seq 0, and the user pulls to refresh. requestSeq becomes 1
     * and page 1 is requested. When page 2's answer arrives, 0 != 1, so it is dropped, including
     * its onAfter, which would otherwise clear loading during the new request.
     */
    private var requestSeq = 0

    override fun getLayoutID(): Int = R.layout.fragment_follow_info_flow

    override fun init() {
        super.init()
        // The check stops a second registration on the app bus if init runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        initView()
        mLoadingView.showLoading(false)
        requestData()
    }

    fun initView() {
        // The layout is a bare container; the refresh layout and the list go into it here.
        val root = binding.root as LinearLayout
        swipeRefreshLayout = SwipeRefreshLayout(mContext)
        recyclerView = RecyclerView(mContext)
        swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.addView(swipeRefreshLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        virtualLayoutManager = VirtualLayoutManager(mContext)
        delegateAdapter = ChannelChildDelegateAdapter(mContext, recyclerView.recycledViewPool, virtualLayoutManager, childFragmentManager)
        recyclerView.layoutManager = virtualLayoutManager
        recyclerView.adapter = delegateAdapter
        recyclerView.addItemDecoration(ModuleDivider(mContext, delegateAdapter.adapters))
        // A zero change duration makes changed items redraw without the default cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0
        swipeRefreshLayout.setOnRefreshListener {
            reload()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Example: with 21 items, the last visible position must be 20, since 20 + 1 ==
                // 21. The list must also have stopped scrolling, no request may be running, and
                // the adapter must allow more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && delegateAdapter.canLoadMore()
                    && virtualLayoutManager.findLastVisibleItemPosition() + 1 == delegateAdapter.itemCount) {
                    delegateAdapter.setFooterState(1103)
                    requestData()
                }
            }
        })
        delegateAdapter.setOnFooterClickListener(object : BaseQfDelegateAdapter.OnFooterClickListener {
            override fun onFooterClick(footState: Int) {
                // 1106 is the footer that showFailed sets for pages after the first. page only
                // grows after a success, so the tap repeats the page that failed.
                if (footState == 1106) {
                    delegateAdapter.setFooterState(1103)
                    requestData()
                }
            }
        })
    }

    fun requestData() {
        if (loading) {
            return
        }
        loading = true
        val seq = requestSeq
        // The stored select_name is read fresh for each request, and is empty when nothing is
        // stored.
        val selectName = SpUtils.getInstance().getString("select_name", "")
        RetrofitUtils.getInstance().creatBaseApi(HomeService::class.java)
            .getColumData(tabId, channelId, page, cursors, selectName, ValueUtils.getValue())
            .enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                    // Answers from a request started before the last reload are ignored.
                    if (seq != requestSeq) return
                    val data = response?.data
                    // A page 1 answer, from the first load or from reload, clears the list before
                    // the new modules are added.
                    if (page == 1) {
                        delegateAdapter.cleanDataWithNotify()
                        // The dot of the follow tab goes away once its feed has been looked at.
                        MyApplication.getBus().post(ShowFollowDotEvent(0, tabId))
                    }
                    if (data != null) {
                        delegateAdapter.addData(data)
                        // The previous cursor is kept when the answer has none.
                        cursors = data.cursors ?: cursors
                    }
                    delegateAdapter.setFootState(response)
                    // Emptiness is checked after adding, so it means no module adapters exist at
                    // all, not just an empty page.
                    val empty = delegateAdapter.adapters.isEmpty()
                    page++
                    mLoadingView.dismissLoadingView()
                    // Logged-out users get the recommendation block even when the feed has
                    // content. Logged-in users get it only when the list is empty.
                    if (empty || !UserDataUtils.getInstance().isLogin) {
                        requestRecommendUsers()
                    }
                }

                override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                    if (seq != requestSeq) return
                    showFailed(ret)
                }

                override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?, t: Throwable?, httpCode: Int) {
                    if (seq != requestSeq) return
                    showFailed(httpCode)
                }

                override fun onAfter() {
                    // A stale onAfter must not clear loading or stop the spinner for the request
                    // that replaced it.
                    if (seq != requestSeq) return
                    loading = false
                    swipeRefreshLayout.isRefreshing = false
                }
            })
    }

    private fun reload() {
        page = 1
        cursors = "0"
        // requestSeq is raised before the new request so that it captures the new value. loading
        // is then cleared so requestData does not return early while the old request is still
        // pending.
        requestSeq++
        loading = false
        requestData()
    }

    private fun showFailed(code: Int) {
        // Only page 1 failures replace the whole view. Its retry calls requestData with page still
        // at 1.
        if (page == 1) {
            mLoadingView.showFailed(false, code)
            mLoadingView.setOnFailedClickListener {
                mLoadingView.showLoading(false)
                requestData()
            }
        } else {
            delegateAdapter.setFooterState(1106)
        }
    }

    /**
     * 推荐关注的用户，作为一个模块加在动态的后面
     */
    fun requestRecommendUsers() {
        // Failures are ignored here, so the feed stays as it is without a recommendation block.
        RetrofitUtils.getInstance().creatBaseApi(FollowInfoFlowService::class.java)
            .getRecommendUsers(1, 20, FollowRecommendAdapter.IN_FOLLOW_FLOW)
            .enqueue(object : QfCallback<BaseEntity<FollowRecommendEntity>>() {
                override fun onSuc(response: BaseEntity<FollowRecommendEntity>?) {
                    val people = FollowRecommendAdapter.getRecommendPeople(response?.data?.list, false, 2)
                    // The recommendation module is appended after the existing module adapters,
                    // and update redraws the list with it.
                    delegateAdapter.adapters.add(InfoFlowFollowRecommendAdapter(mContext, people))
                    delegateAdapter.update()
                }

                override fun onOtherRet(response: BaseEntity<FollowRecommendEntity>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<FollowRecommendEntity>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    fun onEventMainThread(event: LoginEvent) {
        // A login state change reloads from page 1 with a fresh cursor, so the feed and the
        // recommendation rule follow the new user.
        reload()
    }

    fun onEventMainThread(event: LoginOutEvent) {
        reload()
    }

    override fun onDestroy() {
        // The fragment leaves the bus before the base class tears down.
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    override fun onFirstUserVisible() {}

    /**
     * The result is 0 until initView has created the list.
     */
    override fun getContentHeight(): Int = if (::recyclerView.isInitialized) recyclerView.measuredHeight else 0

    override fun getShareUrl(): String = shareUrl

    override fun getFloatEntrance(): FloatEntrance? = floatEntrance

    override fun cleanCache() {}

    override fun initSkin(module: Module?) {}

    /**
     * scrollToTop animates back to the first item, while fastScrollToTop below jumps there. Both
     * do nothing before the list exists.
     */
    override fun scrollToTop() {
        if (::recyclerView.isInitialized) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun fastScrollToTop() {
        if (::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun getScrollableView(): View = recyclerView
}
