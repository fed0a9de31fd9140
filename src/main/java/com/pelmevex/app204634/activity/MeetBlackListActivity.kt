/*
 * Shows a paged list of blacklisted entries from MeetApi.getBlackList. Pull-to-refresh resets to
 * the first page, while the scroll listener and the adapter's load-more callback advance the page.
 * Each of these then calls getData. The fields page, hasMore and isRequestFinished are shared
 * between these triggers and the response callback. The first page replaces the adapter data or
 * shows the empty view, and later pages are appended. Failures show a failure view whose tap
 * repeats getData for the current page.
 */
package com.pelmevex.app204634.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app204634.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app204634.entity.MeetBlackListEntity
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class MeetBlackListActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first use in
     * init is what puts the screen up.
     */
    val binding by lazy {
        ActivityMeetblacklistBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: MeetBlackListAdapter
    /**
     * One-based page number sent to getBlackList; reset to 1 on refresh and incremented before
     * each load-more request.
     */
    var page = 1
    var hasMore = true
    var isRequestFinished = false

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The first callback loads the next page; the second shows the empty view only when it
        // receives true.
        adapter = MeetBlackListAdapter(mContext, {
            page += 1
            getData()
        }, {
            if (it) {
                mLoadingView.showEmpty(true)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { finish() }

        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the zero-based position into a count: with 11 rows, the last
                // fully visible position 10 becomes 11, which equals itemCount.
                var lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition() + 1
                // Load more only when scrolling has stopped at the very end, no request is in
                // flight, the last page suggested more, and no loading/failure overlay is showing.
                if (lastVisibleItemPosition == adapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE
                    && isRequestFinished && hasMore && !mLoadingView.isShowing()
                ) {
                    // footer state: loading more
                    adapter.setFooterState(1103)
                    // The page is advanced before the request, so if it fails, the retry from
                    // showFail asks for this same advanced page.
                    page += 1
                    getData()
                }
            }
        })
        mLoadingView.showLoading(true)
        getData()
    }

    fun getData() {
        // Stays false until onAfter, which blocks scroll-triggered loads while this request is
        // pending.
        isRequestFinished = false
        RetrofitUtils.getInstance().create(MeetApi::class.java).getBlackList(page)?.enqueue(object :
            QfCallback<BaseEntity<MeetBlackListEntity?>?>() {
            override fun onAfter() {
                isRequestFinished = true
            }

            override fun onFail(
                call: Call<BaseEntity<MeetBlackListEntity?>?>?,
                t: Throwable?,
                httpCode: Int
            ) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity?>?, ret: Int) {
                showFail(ret)
            }

            override fun onSuc(response: BaseEntity<MeetBlackListEntity?>?) {
                if (mLoadingView != null && mLoadingView.isShowLoadingView()) {
                    mLoadingView.dismissLoading()
                }
                if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
                    false
                // Page 1 replaces the adapter contents; any later page is appended, and an empty
                // later page adds nothing.
                if (page == 1) {
                    if (response?.data?.list != null && (response?.data?.list?.size ?: 0) > 0) {
                        adapter.setData(response?.data?.list)
                    } else {
                        mLoadingView.showEmpty(true)
                    }
                } else {
                    response?.data?.list?.let {
                        if (it.size > 0) {
                            adapter.addData(it)
                        }
                    }
                }
                response?.data?.list?.let {
                    // More than six items means more pages are assumed: 7 items keeps hasMore
                    // true, 6 sets it false. A null list leaves hasMore and the footer unchanged.
                    if (it.size > 6) {
                        hasMore = true
                        // footer state: more pages available
                        adapter.setFooterState(1104)
                    } else {
                        hasMore = false
                        // footer state: no more pages
                        adapter.setFooterState(1105)
                    }
                }
            }

        })
    }

    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        // The retry listener reuses the current page value.
        mLoadingView.setOnFailedClickListener { getData() }
    }

    override fun setAppTheme() {}
}
