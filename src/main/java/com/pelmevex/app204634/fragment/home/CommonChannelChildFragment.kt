/*
 * Shows one tab or channel feed as a paged list of modules in a pull-to-refresh RecyclerView laid
 * out by a VirtualLayoutManager. init registers the fragment on the app event bus, builds the
 * list, then resets paging and makes the first request. Later loads come from swipe-to-refresh,
 * the scroll pre-loader, the failed or empty views, login and tag events, and the scroll-to-top
 * hooks. Reloads call resetPage and then requestData; together they manage the loading flag, the
 * current call, page and cursors. A page-1 response replaces the list, while later pages are
 * appended.
 */
package com.pelmevex.app204634.fragment.home

import android.os.Bundle
import android.view.View
import app.api.HomeApi
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.FragmentCommonChannelChildBinding
import com.pelmevex.app204634.fragment.adapter.column.ChannelChildDelegateAdapter
import com.pelmevex.app204634.fragment.channel.ChannelFragment
import com.pelmevex.app204634.util.ValueUtils
import com.pelmevex.app204634.base.FragmentBindingDelegate
import com.pelmevex.app204634.base.BaseColumnFragment
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity
import com.pelmevex.app204634.event.LoginEvent
import com.pelmevex.app204634.event.LoginOutEvent
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity
import com.pelmevex.app204634.base.module.ModuleDivider
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.pelmevex.app204634.common.AppConfig
import com.pelmevex.app204634.event.TagEvent
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class CommonChannelChildFragment : BaseColumnFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            tabId: Int = 1000,
            channelId: Int,
            isInChannel: Boolean,
            channelAuth: ChannelAuthEntity?
        ) = CommonChannelChildFragment().apply {
            // The four values go into the fragment arguments under fixed string keys; channelAuth
            // may be null and is stored as a Serializable.
            arguments = Bundle().apply {
                putInt("tab_id", tabId)
                putInt("channel_id", channelId)
                putBoolean("is_in_channel", isInChannel)
                putSerializable("channel_auth", channelAuth)
            }
        }

        @JvmField
        val TAG: String = javaClass.simpleName
    }

    lateinit var virtualLayoutManager: VirtualLayoutManager
    lateinit var delegateAdapter: ChannelChildDelegateAdapter
    /**
     * Single-flight flag: requestData sets it, and only the current call's onAfter or resetPage
     * clears it.
     */
    var loading = false
    var hasMore = false
    var page = 1
    /**
     * Opaque paging token sent with page; reset to "0" and replaced from each successful response
     * that passes the page-1 empty check.
     */
    var cursors = "0"
    /**
     * The most recent request; resetPage cancels it, and onAfter compares against it to ignore
     * callbacks from superseded calls.
     */
    var call: Call<BaseEntity<ModuleDataEntity.DataEntity>>? = null

    // The generated binding is created from the root view through its static factory, looked up by reflection
    private val binding: FragmentCommonChannelChildBinding by FragmentBindingDelegate {
        FragmentCommonChannelChildBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as FragmentCommonChannelChildBinding
    }

    fun createPlaceholderView(): View = View(context)

    override fun getLayoutId(): Int = R.layout.fragment_common_channel_child

    override fun init() {
        // The check keeps a second init from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        loadingView.showLoading(false)
        initView()
        resetPage()
        requestData()
    }

    fun initView() {
        virtualLayoutManager = VirtualLayoutManager(mContext).apply {
            // Detached children are recycled into the pool that is also handed to the adapter
            // below.
            setRecycleChildrenOnDetach(true)
        }
        delegateAdapter = ChannelChildDelegateAdapter(
            mContext,
            binding.rlvFollowFlow.recycledViewPool,
            virtualLayoutManager,
            childFragmentManager
        )
        binding.rlvFollowFlow.layoutManager = virtualLayoutManager
        binding.rlvFollowFlow.adapter = delegateAdapter
        binding.rlvFollowFlow.addItemDecoration(ModuleDivider(mContext, delegateAdapter.adapters))
        // A zero change duration stops updated items from cross-fading when the adapter notifies
        // changes.
        binding.rlvFollowFlow.itemAnimator?.changeDuration = 0
        binding.qfsFollow.apply {
            setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light
            )
            setOnRefreshListener {
                // Ad views held by the adapter are released before the list is reloaded from page
                // 1.
                delegateAdapter.destoryNativeExpressADView()
                resetPage()
                requestData()
            }
            // Inside a channel, swipe-to-refresh is turned off when the fragment is a child of the
            // channel.
            if (isInChannel) {//是否频道
                isEnabled = !ChannelFragment.isChildOfChannel(this@CommonChannelChildFragment)
            }
        }

        // The loader asks these callbacks whether to fetch more: it is told preloading is on with
        // an offset of 4, is blocked while loading is true, and stops once hasMore is false.
        binding.rlvFollowFlow.addOnScrollListener(
            RecyclerViewMoreLoader(object : InfLoaderExecutor {
                override fun isLoading(): Boolean {
                    return loading
                }

                override fun getPreLoadOffset(): Int {
                    return 4
                }

                override fun openPreLoad(): Boolean {
                    return true
                }

                override fun hasMoreData(): Boolean {
                    return this@CommonChannelChildFragment.hasMore
                }

                override fun getMoreData() {
                    // The footer is switched to its loading state before the request; if a request
                    // is already in flight, requestData drops this one.
                    delegateAdapter.setFooterState(1103)
                    requestData()
                }
            })
        )
    }

    fun resetPage() {
        call?.cancel()
        loading = false
        page = 1
        cursors = "0"
    }

    /**
     * Only one request runs at a time: a load-more that arrives while one is in flight is dropped,
     * not queued. A refresh goes through resetPage first, which cancels the one in flight.
     */
    fun requestData() {
        if (loading) {
            return
        }
        loading = true
        // The stored selection is read fresh for every request rather than cached in the fragment.
        val select_name = SpUtils.getInstance().getString("select_name", "")
        call = RetrofitUtils.getInstance()
            .create(HomeApi::class.java)
            .getTabData(tabId, channelId, page, cursors, select_name, ValueUtils.getValue())
        // The call is captured locally so the callback can tell whether it still belongs to the
        // latest request.
        val requestCall = call
        call?.enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onAfter() {
                // Example: a refresh cancels call A and starts call B; when A's onAfter fires,
                // call now refers to B, so A returns early and cannot clear B's loading flag.
                if (call !== requestCall) {
                    return
                }
                loading = false
                dataHasLoad = true
                // The view can be gone by the time a response arrives, so the binding is only
                // touched while it exists.
                if (view != null) {
                    binding.qfsFollow.isRefreshing = false
                }
            }

            override fun onFail(
                call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                // The callback's own call parameter shadows the field; canceled calls, such as
                // those cut off by resetPage, only log and leave the loading view alone.
                if (call != null && !call.isCanceled) {
                    loadingView.showFailed(httpCode)
                    loadingView.setOnFailedClickListener {
                        refresh()
                    }
                } else {
                    LogUtils.e("Call", "call is canceled")
                }
            }

            override fun onOtherRet(
                response: BaseEntity<ModuleDataEntity.DataEntity>?,
                ret: Int
            ) {
                loadingView.showFailed(ret)
                loadingView.setOnFailedClickListener {
                    refresh()
                }
            }

            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                // Whether this page carried module data decides both the footer state and hasMore,
                // so an empty page stops further load-more requests.
                val hasFootData = if (response!!.getData().hasModuleData()) {
                    delegateAdapter.setFooterState(1104)
                    true
                } else {
                    delegateAdapter.setFooterState(1105)
                    false
                }
                hasMore = hasFootData
                // Page 1 is a fresh load: an empty result shows the empty view or simply hides the
                // loader and returns before page or cursors change.
                if (page == 1) {
                    ColumnExtHelper.applyExt(this@CommonChannelChildFragment, response.getData())
                    if (!response.getData().hasModuleData()) {
                        loadingView.resetView()
                        if (isInChannel) {
                            if (!ChannelFragment.isChildOfChannel(this@CommonChannelChildFragment)) {
                                loadingView.showEmpty(false)
                                loadingView.setOnEmptyClickListener {
                                    refresh()
                                }
                            } else {
                                loadingView.dismissLoadingView()
                            }
                        } else {
                            loadingView.showEmpty(false)
                            loadingView.setOnEmptyClickListener {
                                refresh()
                            }
                        }
                        return
                    }
                    if (response.data?.ext != null) {
                        AppConfig.contentType = response.data.ext.content_type
                    }
                    // The old items are cleared only after a non-empty first page arrives, so a
                    // refresh that fails keeps the previous content in the adapter.
                    delegateAdapter.cleanDataWithNotify()
                    delegateAdapter.addData(response.data)
                    // Example: after the first successful load, page goes from 1 to 2, and the
                    // next load-more sends page 2 with the returned cursors.
                    page++
                } else {
                    delegateAdapter.addData(response.data)
                    page++
                }
                cursors = response.getData().cursors
                loadingView.dismissLoadingView()
            }
        })
    }

    fun refresh(needRefresh: Boolean? = true) {
        if (needRefresh == true) {
            binding.qfsFollow.isRefreshing = true
        }
        resetPage()
        requestData()
        // When the list is scrolled past item 20, it first jumps to position 20 and then to the
        // top.
        if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
            binding.rlvFollowFlow.scrollToPosition(20)
        }
        binding.rlvFollowFlow.scrollToPosition(0)
    }

    override fun onDestroy() {
        // onDestroy can run without initView having run, so the adapter is only touched if it was
        // created.
        if (::delegateAdapter.isInitialized) {
            delegateAdapter.destoryNativeExpressADView()
        }
        // Pairs with the registration in init so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(event: TagEvent) {
        if (isInChannel && channelAuth != null) {
            if (event.tag == channelAuth.tag) {
                // Only a matching channel tag triggers a reload; the spinner is shown only when
                // swipe-to-refresh is enabled, that is, when the fragment is not a child of the
                // channel.
                refresh(!ChannelFragment.isChildOfChannel(this))
            }
        }

    }

    /**
     * A change in login state can change what the feed returns, so the loading view is reset and
     * the list reloads from page 1.
     */
    fun onEventMainThread(event: LoginEvent) {
        loadingView.resetView()
        refresh()
    }

    fun onEventMainThread(event: LoginOutEvent) {
        loadingView.resetView()
        refresh()
    }

    /**
     * Both scroll-to-top hooks reload from page 1 through refresh, which also scrolls the list
     * back to the top.
     */
    override fun scrollToTop() {
        refresh()
    }

    override fun fastScrollToTop() {
        refresh()
    }

    override fun getFloatEntrance(): FloatEntrance? = floatEntrance

    override fun getShareUrl(): String = shareUrl

    override fun getContentHeight(): Int {
        // Before the view exists, or after it is torn down, the height is reported as 0.
        if (view != null && viewRoot != null) {
            return binding.qfsFollow.measuredHeight
        }
        return 0
    }

    fun onThemeChanged() {

    }

    override fun initSkin(module: Module?) {

    }

    override fun onFirstUserVisible() {

    }

    override fun cleanCache() {

    }

    override fun getScrollableView(): View? = binding.rlvFollowFlow
}
