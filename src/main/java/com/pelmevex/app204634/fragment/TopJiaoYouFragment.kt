/*
 * Loads one tab's list from HomeApi and shows it as three lists: a top module list on a
 * VirtualLayoutManager, a horizontal bar of chosen filters, and a two-column grid feed. Paging
 * state lives in page and cursor. Every reload path (pull-to-refresh, retry, filter change,
 * chosen-filter tap, events) resets them to 1 and "0" before calling loadData, while the scroll
 * preloader asks for further pages only while hasMore is true and loading is false.
 * onFirstUserVisible must run first, because it builds the adapters and wires the views that
 * loadData's callback writes into. Bus events can trigger reloads, greetings or removal of the
 * notice block.
 */
package com.pelmevex.app204634.fragment

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.FragmentJiaoyouBinding
import com.pelmevex.app204634.fragment.adapter.JiaoyouFragmentAdapter
import com.pelmevex.app204634.fragment.adapter.JiaoyouFragmentChooseAdapter
import com.pelmevex.app204634.fragment.adapter.JiaoyouFragmentTopAdapter
import com.pelmevex.app204634.fragment.channel.ChannelFragment
import com.pelmevex.app204634.util.DatingHiUtil
import com.pelmevex.app204634.util.ValueUtils
import com.pelmevex.app204634.wedgit.dialog.OneButtonDialog
import com.pelmevex.app204634.wedgit.dialog.FriendFilterDialog
import com.pelmevex.app204634.base.binding
import com.pelmevex.app204634.base.BaseColumnFragment
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity
import com.pelmevex.app204634.event.LoginEvent
import com.pelmevex.app204634.event.pai.PaiGreetEvent
import com.pelmevex.app204634.event.pai.RewardSuccessEvent
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity
import com.pelmevex.app204634.entity.my.MakeFriendsData.ListOptionsEntity
import com.pelmevex.app204634.entity.my.MakeFriendsData.OptionsEntity
import com.pelmevex.app204634.base.module.ModuleDivider
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.StringUtils
import app.api.HomeApi
import com.pelmevex.app204634.wedgit.EmptyHolderB
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.event.TagEvent
import retrofit2.Call
import com.miterix.utilslibrary.sharedpreferences.SpUtils

class TopJiaoYouFragment : BaseColumnFragment() {
    /**
     * Created in initView and shared with topAdapter, which lays out its sub-adapters through it.
     */
    private var layoutManager: VirtualLayoutManager? = null
    private var topAdapter: JiaoyouFragmentTopAdapter? = null
    private var searchOptions: List<ListOptionsEntity>? = null //筛选项
    private var advancedOptions //高级筛选
        : List<ListOptionsEntity>? = null
    /**
     * Comes from ext.login_vip on each successful load and is passed to the filter dialog when it
     * is first built; a reward event later pushes 1 into the dialog directly.
     */
    private var loginVip = 0 //登录用户是否是会员
    private var chooseAdapter: JiaoyouFragmentChooseAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var feedAdapter: JiaoyouFragmentAdapter? = null
    private var filterDialog: FriendFilterDialog? = null
    /**
     * loading and hasMore are read by the scroll preloader, so they gate whether another page may
     * be requested.
     */
    private var loading = false
    private var hasMore = false

    //筛选条件
    private var filterResult: String? = null
    /**
     * Read from the "initFilter" argument, it seeds filterResult and is also handed to the filter
     * dialog as its starting state.
     */
    private var initFilter: String? = null //初始筛选条件
    /**
     * Starts at 1, rises by one after each successful page, and decides whether a response
     * replaces or appends data.
     */
    private var page = 1 //页码
    /**
     * Opaque offset echoed back to the server; it is replaced by the response's cursors, or "0"
     * when that is null.
     */
    private var cursor = "0" //偏移量
    /**
     * Replaced wholesale by ext.search_choose on each load and pushed to the choose bar.
     */
    private var searchChoose: MutableList<OptionsEntity> = ArrayList()

    companion object {
        // The filter string is stored only when non-empty, so an empty value leaves filterResult
        // null and the first load uses the GET request rather than the POST.
        @JvmStatic
        fun newInstance(
            tabId: Int,
            channelId: Int,
            isInChannel: Boolean,
            channelAuth: ChannelAuthEntity,
            meet_filter_data: String
        ): TopJiaoYouFragment {
            val fragment = TopJiaoYouFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tabId)
            bundle.putInt("channel_id", channelId)
            bundle.putBoolean("is_in_channel", isInChannel)
            bundle.putSerializable("channel_auth", channelAuth)
            if (!StringUtils.isEmpty(meet_filter_data)) bundle.putString("initFilter", meet_filter_data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_jiaoyou
    }

    /**
     * Wiring must come before loadData, because the callback writes into the adapters created by
     * initView.
     */
    override fun onFirstUserVisible() {
        initView()
        page = 1
        cursor = "0"
        // The flag defaults to true, so the notice shows until OK is pressed once. The name check
        // then runs when the dialog closes, or at once if the notice is not shown.
        if (SpUtils.getInstance().getBoolean("show_friend_alert", true)) {
            val dialog = OneButtonDialog.create(mContext)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setTitleText(resources.getString(R.string.disclaimer_liability))
                .setContentText(resources.getString(R.string.pai_friend_alert))
                .setOkText(resources.getString(R.string.iknow))
                .setOkClickListener { v ->
                    dialog.dismiss()
                    SpUtils.getInstance().putBoolean("show_friend_alert", false)
                }.show()
            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                DatingHiUtil.checkNameChange()
            })
        } else {
            DatingHiUtil.checkNameChange()
        }
        // The full-screen loading view covers the first page; onSuc or onLoadFailed replaces it.
        mLoadingView.showLoading(false)
        loadData()
        // The check prevents a second registration if this runs again for the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    /**
     * The spinner is turned on by hand because this may be called from code, not only from a pull
     * gesture. A fragment nested in a channel parent skips it.
     */
    fun refreshData() {
        if (isInChannel) {
            if (!ChannelFragment.isChildOfChannel(this)) {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        page = 1
        cursor = "0"
        loadData()
    }

    /**
     * Matches the registration in onFirstUserVisible, so events stop reaching a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: LoginEvent) {
    }

    override fun onUserInvisible() {}
    override fun cleanCache() {}
    override fun initSkin(module: com.cyrofen.skinlibrary.bean.config.Module?) {}
    /**
     * Jumps to the top without animation, unlike scrollToTop, then reloads from page 1.
     */
    override fun fastScrollToTop() {
        binding.rvConJiaoyou.scrollToPosition(0)
        refreshData()
    }

    override fun getContentHeight(): Int {
        return binding.swipeRefreshLayout.measuredHeight
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun getScrollableView(): View {
        return binding.rvConJiaoyou
    }

    override fun scrollToTop() {
        binding.rvConJiaoyou.smoothScrollToPosition(0)
        refreshData()
    }

    private val binding: FragmentJiaoyouBinding by binding()

    /**
     * Sets loading before the request so the preloader cannot fire a second overlapping page.
     * onAfter clears it whatever the outcome.
     */
    fun loadData() {
        loading = true
        // The stored select_name, or "" when absent, is sent with every page.
        val selectName = SpUtils.getInstance().getString("select_name", "")
        val request: Call<BaseEntity<ModuleDataEntity.DataEntity?>?>
        // With no filter a plain GET-style getTabData is used; any non-empty filterResult switches
        // to postTabData carrying it.
        request = if (filterResult.isNullOrEmpty()) {
            RetrofitUtils.getInstance().creatBaseApi(HomeApi::class.java)
                .getTabData(tabId, channelId, page, cursor, selectName, ValueUtils.getAreaCode())
        } else {
            RetrofitUtils.getInstance().creatBaseApi(HomeApi::class.java)
                .postTabData(tabId, channelId, page, cursor, selectName, ValueUtils.getAreaCode(), filterResult)
        }
        request.enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity?>?>() {
            public override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity?>?) {
                mLoadingView.dismissLoadingView()
                val data = response?.data
                // Stored before paging logic so the next loadData continues from the server's
                // position.
                cursor = data?.cursors ?: "0"
                val feedEntity = if (data != null) data!!.feed else null
                // A non-empty feed sets footer state 1104 and hasMore true; an empty or null feed
                // sets 1105 and stops the preloader.
                if (feedEntity != null && feedEntity.size > 0) {
                    feedAdapter?.setFooterState(1104)
                    hasMore = true
                } else {
                    feedAdapter?.setFooterState(1105)
                    hasMore = false
                }
                // Page 1 replaces adapter contents, later pages append to them.
                if (page == 1) {
                    // Returning here skips page++ and the ext handling, so page stays 1 and the
                    // next refresh or retry asks for the first page again.
                    if (!(if (data != null) data!!.hasModuleData() else false)) {
                        if (isInChannel) {
                            if (!ChannelFragment.isChildOfChannel(this@TopJiaoYouFragment)) {
                                mLoadingView.showEmpty(false)
                            } else {
                                mLoadingView.dismissLoadingView()
                            }
                        } else {
                            mLoadingView.showEmpty(false)
                        }
                        return
                    } else {
                        if (data == null) {
                            mLoadingView.showEmpty(false)
                        } else if (data!!.head.size == 0 && data!!.feed.size == 0) {
                            mLoadingView.showEmpty(false)
                        } else {
                            // top replaces the top adapter's content and head is appended after
                            // it, so top items come first.
                            topAdapter?.setData(if (data != null) data!!.top else null)
                            topAdapter?.addData(if (data != null) data!!.head else null)
                            feedAdapter?.setData(data)
                        }
                    }
                } else {
                    // On later pages both top and head are appended, and the feed adapter appends
                    // rather than resets.
                    topAdapter?.addData(if (data != null) data!!.top else null)
                    topAdapter?.addData(if (data != null) data!!.head else null)
                    feedAdapter?.addData(data)
                }
                // Reached only after data was applied, so a failed or empty first page never
                // advances the counter.
                page++
                if (data != null && data!!.ext != null) {
                    shareUrl = if (data!!.ext.share_url != null) data!!.ext.share_url else ""
                    shareTitle = if (data!!.ext.share_title != null) data!!.ext.share_title else ""
                    shareModel = data!!.ext.share_model
                    // The choose bar is shown only when the response carries ext, since its items
                    // and the filter options come from there.
                    binding.llChooseBar.visibility = View.VISIBLE
                    searchChoose = data!!.ext.search_choose
                    chooseAdapter?.setData(searchChoose)
                    searchOptions = data!!.ext.search_options
                    advancedOptions = data!!.ext.search_advanced_options
                    loginVip = data!!.ext.login_vip
                } else {
                    binding.llChooseBar.visibility = View.GONE
                }
            }

            public override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity?>?, ret: Int) {
                onLoadFailed(ret)
            }

            public override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity?>?>?, t: Throwable?, httpCode: Int) {
                onLoadFailed(httpCode)
            }

            // Runs after success and failure alike: it stops the refresh spinner, clears loading
            // so the preloader can trigger again, and marks data as loaded.
            override fun onAfter() {
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                loading = false
                dataHasLoad = true
            }
        })
    }

    /**
     * A failed first page shows the failure view, whose retry restarts from page 1. A failed later
     * page only sets the footer back to 1104, leaving page unchanged so the same page is requested
     * next.
     */
    fun onLoadFailed(code: Int) {
        if (page == 1) {
            mLoadingView.showFailed(code)
            mLoadingView.setOnFailedClickListener { v ->
                page = 1
                cursor = "0"
                loadData()
            }
        } else {
            feedAdapter?.setFooterState(1104)
        }
    }

    /**
     * Reads the initial filter from arguments before any request, then builds the three lists, the
     * refresh control and the two scroll listeners.
     */
    private fun initView() {
        if (arguments?.containsKey("initFilter") == true) {
            initFilter = arguments?.getString("initFilter")
            filterResult = initFilter
        }
        layoutManager = VirtualLayoutManager(mContext)
        binding.includeTop.rvTop.layoutManager = layoutManager
        topAdapter = JiaoyouFragmentTopAdapter(
            mContext,
            binding.includeTop.rvTop.recycledViewPool,
            layoutManager
        )
        // The divider receives topAdapter's sub-adapter list, so it must be added after topAdapter
        // exists.
        binding.includeTop.rvTop.addItemDecoration(ModuleDivider(mContext, topAdapter?.adapters))
        binding.includeTop.rvTop.adapter = topAdapter
        binding.rvChoose.layoutManager = LinearLayoutManager(
            mContext,
            RecyclerView.HORIZONTAL, false
        )
        // Tapping a chosen filter restarts paging from page 1 with the current filterResult.
        chooseAdapter = JiaoyouFragmentChooseAdapter(mContext) { data ->
            page = 1
            cursor = "0"
            loadData()
        }
        binding.rvChoose.adapter = chooseAdapter
        // Two columns, matching GridDecoration's even/odd spacing.
        gridLayoutManager = GridLayoutManager(mContext, 2)
        binding.rvConJiaoyou.layoutManager = gridLayoutManager
        binding.rvConJiaoyou.addItemDecoration(GridDecoration())
        feedAdapter = JiaoyouFragmentAdapter(mContext)
        // The feed adapter's listener calls loadData with the current page.
        feedAdapter!!.setListener { loadData() }
        binding.rvConJiaoyou.adapter = feedAdapter
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.holo_blue_bright,
            R.color.holo_green_light,
            R.color.holo_orange_light,
            R.color.holo_red_light
        )
        // Inside a channel, pull-to-refresh is disabled when the parent is a channel, and the
        // scroll listener below never re-enables it.
        if (isInChannel) {
            binding.swipeRefreshLayout.isEnabled = !ChannelFragment.isChildOfChannel(this)
        }
        binding.llFilter.setOnClickListener { v ->
            if (searchOptions != null && searchOptions!!.size > 0) {
                // Built once on first click; later clicks reuse it, so loginVip and the option
                // lists it holds are those from that first click.
                if (filterDialog == null) {
                    filterDialog = FriendFilterDialog(
                        mContext,
                        loginVip,
                        searchOptions,
                        advancedOptions,
                        initFilter
                    ) { result ->
                        // 应用筛选结果并从第一页重新加载
                        filterResult = result
                        page = 1
                        cursor = "0"
                        loadData()
                    }
                }
                // A click on the filter bar closes the dialog if it is open, otherwise opens it.
                if (filterDialog!!.isShowing) {
                    filterDialog!!.dismiss()
                } else {
                    filterDialog!!.show()
                }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        binding.rvConJiaoyou.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Outside a channel, pull-to-refresh is enabled only when the grid cannot scroll
            // further up, so a downward drag mid-list scrolls instead of refreshing.
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isInChannel) {
                    binding.swipeRefreshLayout.isEnabled = !binding.rvConJiaoyou.canScrollVertically(-1)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Preloading is always on, with an offset of 4; it calls getMoreData only when hasMoreData
        // is true and isLoading is false.
        binding.rvConJiaoyou.addOnScrollListener(RecyclerViewMoreLoader(object : InfLoaderExecutor {
            override fun openPreLoad(): Boolean {
                return true
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun getPreLoadOffset(): Int {
                return 4
            }

            override fun hasMoreData(): Boolean {
                return hasMore
            }

            override fun getMoreData() {
                // The footer is set to 1103 before the request; onSuc then sets 1104 or 1105, and
                // a failure sets 1104.
                feedAdapter?.setFooterState(1103)
                loadData()
            }
        }))
    }

    fun onEvent(event: EmptyHolderB) {
    }

    /**
     * Reloads from page 1 and tells an existing filter dialog the user now has vip status 1,
     * without waiting for the next response.
     */
    fun onEvent(event: RewardSuccessEvent) {
        refreshData()
        if (filterDialog != null) {
            filterDialog!!.setLoginVip(1)
        }
    }

    /**
     * Only a fragment inside a channel reacts, and only when the event's tag equals its
     * channelAuth tag.
     */
    fun onEvent(event: TagEvent) {
        if (isInChannel) {
            if (channelAuth != null && event.tag == channelAuth.tag) {
                refreshData()
            }
        }
    }

    /**
     * Greetings are sent only for events tagged with this fragment's name, so other screens' greet
     * events are ignored.
     */
    fun onEvent(event: PaiGreetEvent) {
        if ("TopJiaoYouFragment" == event.tag) {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }

    /**
     * The string "close_meet_notice" removes the notice block from the top list; any other string
     * is ignored.
     */
    fun onEvent(event: String) {
        if ("close_meet_notice" == event) {
            topAdapter?.removeNoticeAdapter()
        }
    }

    /**
     * Alternates horizontal spacing by adapter position. Position 0 gets 14dp left and 5dp right,
     * position 1 gets 5dp left and 14dp right, so each two-column row has wide outer edges and a
     * 10dp gap between cells. Every item also gets 10dp below it.
     */
    private inner class GridDecoration : RecyclerView.ItemDecoration() {
        public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = DensityUtil.dp2px(mContext, 14f)
                outRect.right = DensityUtil.dp2px(mContext, 5f)
            } else {
                outRect.left = DensityUtil.dp2px(mContext, 5f)
                outRect.right = DensityUtil.dp2px(mContext, 14f)
            }
            outRect.bottom = DensityUtil.dp2px(mContext, 10f)
        }
    }

}
