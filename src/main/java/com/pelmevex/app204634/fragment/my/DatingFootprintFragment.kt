/*
 * Shows a paged list of meet records for a given type, with pull-to-refresh, paging when scrolled
 * to the end, and a VIP prompt. init registers the fragment on the application bus, sets up the
 * RecyclerView and its listeners, then loads the first page. loadData requests the current type
 * and page. Its callback either shows the VIP layout or replaces or appends list data, then sets
 * the footer state and hasMore from the result size. The scroll listener, refresh, bus events, the
 * adapter's handler and the callback all share page, isLoading and hasMore.
 */
package com.pelmevex.app204634.fragment.my

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity
import com.pelmevex.app204634.databinding.FragmentDatingFootprintBinding
import com.pelmevex.app204634.entity.MeetRecordEntity
import com.pelmevex.app204634.fragment.adapter.DatingFootprintAdapter
import com.pelmevex.app204634.util.DatingHiUtil
import com.pelmevex.app204634.base.BaseFragment
import com.pelmevex.app204634.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.event.pai.PaiGreetEvent
import com.pelmevex.app204634.event.pai.RewardSuccessEvent

import com.pelmevex.app204634.apiservice.MeetRecordService

import com.pelmevex.app204634.base.retrofit.QfCallback

import com.miterix.retrofitutils.RetrofitUtils

import retrofit2.Call

/**
 * Desc 约会中心-足迹
 */
class DatingFootprintFragment : BaseFragment() {
    /**
     * Read from the fragment arguments in init and defaults to 0; only type 1 makes onSuc check
     * login_vip.
     */
    private var type: Int = 0
    /**
     * Set when loadData starts and cleared in onAfter, so the scroll listener cannot start a
     * second page request while one is in flight.
     */
    private var isLoading: Boolean = false
    private lateinit var mAdapter: DatingFootprintAdapter
    /**
     * One-based page number. Refresh and RewardSuccessEvent reset it to 1; page 1 replaces the
     * adapter data, while later pages append.
     */
    private var page: Int = 1
    /**
     * Recomputed from each response's list size and checked before scroll paging.
     */
    private var hasMore: Boolean = true
    private lateinit var mLayoutManager: LinearLayoutManager
    val binding: FragmentDatingFootprintBinding by FragmentBindingDelegate() {
        FragmentDatingFootprintBinding.bind(viewRoot)
    }

    /**
     * Unregistering here pairs with the register call in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Greet events with any other tag are ignored.
     */
    fun onEvent(event: PaiGreetEvent) {
        if (event.tag == "DatingFootprintActivity") {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_dating_footprint
    }

    /**
     * A reward success reloads the list from the first page.
     */
    fun onEvent(event: RewardSuccessEvent) {
        page = 1
        loadData()
    }


    override fun init() {
        MyApplication.getBus().register(this)
        type = arguments?.getInt("type") ?: 0
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        mAdapter = DatingFootprintAdapter(mContext, type, handler)
        binding.recyclerView.adapter = mAdapter
        binding.openVipButton.setOnClickListener {
            val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
            startActivity(intent)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the zero-based index into a count, so with 10 items and index 9
                // fully visible this gives 10, matching itemCount.
                val lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                val itemCount = mAdapter.itemCount

                // The next page loads only if the last item is fully visible, scrolling is idle,
                // no request is running, more pages exist and the loading view is not showing.
                if (lastVisibleItem == itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!isLoading) {
                            if (hasMore) {
                                if (mLoadingView.isShowing()) {
                                    return
                                }
                                mAdapter.setFooterState(1103)
                                // The page is incremented before loadData, so the request asks for
                                // the next page.
                                page += 1
                                loadData()
                            }
                        }
                    }
                }
            }
        })
        // The first load shows the loading view, which onSuc dismisses.
        mLoadingView.showLoading(false)
        loadData()
    }

    fun loadData() {
        isLoading = true
        RetrofitUtils.getInstance().create(MeetRecordService::class.java).getMeetRecord(
            type, page
        )?.enqueue(object : QfCallback<BaseEntity<MeetRecordEntity>>() {
            override fun onAfter() {
                isLoading = false
            }

            override fun onFail(
                call: Call<BaseEntity<MeetRecordEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                showError(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetRecordEntity>?, ret: Int) {
                showError(ret)
            }

            override fun onSuc(response: BaseEntity<MeetRecordEntity>?) {
                if (mLoadingView != null && mLoadingView.isShowLoadingView()) {
                    mLoadingView.dismissLoadingView()
                }
                // For type 1 with login_vip 0, the list is hidden and the method returns before
                // the data, footer or hasMore change.
                if (type == 1) {
                    if (response?.data?.login_vip == 0) {
                        binding.vipLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                        return
                    }
                }
                binding.vipLayout.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                if (page == 1) {
                    // A first page that is null or empty shows the empty state instead of calling
                    // setData.
                    if (response?.data?.list?.size ?: 0 > 0) {
                        mAdapter.setData(response?.data?.list)
                    } else {
                        mLoadingView.showEmpty(false)
                    }
                } else {
                    // Later pages append only non-empty lists.
                    response?.data?.list?.let {
                        if (it.size > 0) {
                            mAdapter.addData(it)
                        }
                    }
                }

                response?.data?.list?.let {
                    // More than 5 items means more pages may exist: 6 items sets hasMore true, 5
                    // sets it false. A null list leaves both the footer and hasMore unchanged.
                    if (it.size > 5) {
                        mAdapter.setFooterState(1104)
                        hasMore = true
                    } else {
                        mAdapter.setFooterState(1105)
                        hasMore = false
                    }
                }

            }
        })
    }

    /**
     * Shows the failure view with the code; tapping retry reloads the current page.
     */
    fun showError(httpCode: Int) {
        mLoadingView.showFailed(false, httpCode)
        mLoadingView.setOnFailedClickListener {
            loadData()
        }
    }

    /**
     * The adapter receives this handler. Messages with what 1104 or 1106 advance the page and load
     * it, and every message is reported as handled.
     */
    var handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == 1104 || msg.what == 1106) {
            page++
            loadData()
        }
        return@Callback true
    })
}
