/*
 * Lists the user's fans in a RecyclerView with pull-to-refresh and load-more on scroll. Every load
 * goes through loadData to MyFansViewModel, which tracks the page. The fragment observes two
 * LiveData streams: the fan list, which replaces the adapter contents, and the load state, which
 * drives the loading view, the refresh spinner and the adapter footer. The loading flag, shared by
 * the scroll listener and the state observer, keeps a load-more from starting while one is
 * running. Follow updates from the bus, and message 1 from the adapter, trigger reloads.
 */
package com.pelmevex.app204634.activity.My.myFriends

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.MyFansAdapter
import com.pelmevex.app204634.databinding.FragmentMyFansBinding
import com.cyrofen.base.base.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.pelmevex.app204634.event.my.UpdateMyFollowEvent
import com.cyrofen.base.viewmodel.my.MyFansViewModel
import com.miterix.utilslibrary.LogUtils

class MyFansFragment : BaseBindingFragment<FragmentMyFansBinding,MyFansViewModel>() {

    /**
     * Set by the scroll trigger and by LoadState.Loading, and cleared by Success, Empty and Error.
     * It blocks a second load-more while one is running.
     */
    private var loading = false

    companion object {
        const val INITIAL_PAGE = 1
        const val PAGE_SIZE = 10
    }

    /**
     * 收到适配器发来的消息 1 时重新加载数据
     */
    val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // The adapter gets this handler in initView and can send what == 1 to request a
            // reload.
            1 -> {
                loadData()
            }
        }
        // Returning false leaves the message unconsumed, so Handler.handleMessage still runs
        // afterwards.
        false
    })

    lateinit var adapter: MyFansAdapter
    /**
     * Makes only the first Loading state show the full-page loading view. Later loads show only
     * the footer.
     */
    private var firstLoad = true

    override fun init() {
        initView()
        loadData()
    }

    fun loadData(){
        getViewModel().loadFans()
    }

    override fun initView(){
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        getBinding().swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
            R.color.holo_green_light, R.color.holo_orange_light,
            R.color.holo_red_light)
        getBinding().swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
               // Pull-to-refresh goes back to page 1 and calls reset on the view model before
               // loading.
               getViewModel().setPage(INITIAL_PAGE)
                getViewModel().reset()
                loadData()
            }
        })
        adapter = MyFansAdapter(context,handler)
        getBinding().recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.itemAnimator = DefaultItemAnimator()
        getBinding().recyclerView.isNestedScrollingEnabled = false
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastVisiblePosition = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Loads more only when the last visible position is the adapter's final item.
                    // With 10 items, position 9 gives 9 + 1 == 10 and triggers a load.
                    RecyclerView.SCROLL_STATE_IDLE -> if (lastVisiblePosition + 1 == adapter.itemCount) {
                        if (!loading) {
                            loading = true
                            loadData()
                            LogUtils.e("onScrollStateChanged==》", "到底啦")
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        (getViewModel()).getFansList().observe(this, { items ->
            adapter.replaceFans(items)
        })
        loadingView.setOnFailedClickListener { onRetryClick(it) }
        (getViewModel()).getLoadState().observe(this,  {
            when(it){
                is LoadState.Success ->{
                    // Success is the only state that hides the loading view. It stops the refresh
                    // spinner whatever the page.
                    loading = false
                    loadingView.dismissLoadingView()
                    getBinding().swipeRefreshLayout.isRefreshing = false
                }
                is LoadState.Empty ->{
                    loading = false
                    // On the first page an empty result replaces the list with the empty view. On
                    // later pages only the footer changes.
                    if(getViewModel().getPage() == 1){
                        getBinding().swipeRefreshLayout.isRefreshing = false
                        loadingView.showEmpty(R.mipmap.icon_empty,"多发点自拍，粉丝就会多多哒~")
                    }else{
                        adapter.setFooterState(2)
                    }
                }
                is LoadState.Error ->{
                    loading = false
                    // Errors on page 1 show the retry view, whose click calls loadData through
                    // onRetryClick. Later pages only set footer state 3.
                    if(getViewModel().getPage() == 1){
                        getBinding().swipeRefreshLayout.isRefreshing = false
                        loadingView.showFailed(false, (it as LoadState.Error).getCode(),it.getMessage())
                    }else{
                        adapter.setFooterState(3)
                    }
                }
               is LoadState.Loading ->{
                    loading = true
                    // Only the first Loading state shows the full-page loading view. Later loads
                    // show only the footer.
                    if (firstLoad) {
                        loadingView.showLoading(false)
                        firstLoad = false
                    }
                    adapter.setFooterState(1)
                }
            }
        })

    }

    private fun onRetryClick(v: View?) {
      loadData()
    }

    fun updateFooterState(size: Int) {
        // With PAGE_SIZE 10, a size of 10 or more sets footer 1, 0 to 9 (for example 7) sets
        // footer 2, and a negative size leaves the footer unchanged.
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1)
        } else if (size in 0..(PAGE_SIZE - 1)) {
            adapter.setFooterState(2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: UpdateMyFollowEvent?) {
        try {
            // Unlike pull-to-refresh this does not call reset, only goes back to page 1.
            // Exceptions are printed, not rethrown.
            getViewModel().setPage(INITIAL_PAGE)
            loadData()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
