/*
 * Shows a paged list of coupon records for one coupon type, with pull-to-refresh and loading of
 * the next page when the list is scrolled to its end. The fields page, hasMore and isLoading are
 * shared by every load trigger and by the response handler. init wires up the views, shows the
 * loading view and requests page 1. Each response either replaces the list (page 1) or appends to
 * it, then sets the footer state and hasMore. Failures show a failed view whose click retries the
 * current page.
 */
package com.pelmevex.app204634.fragment.coupon

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.FragmentCouponHistoryBinding
import com.pelmevex.app204634.fragment.adapter.CouponHistoryAdapter
import com.pelmevex.app204634.base.BaseFragment
import com.pelmevex.app204634.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.retrofitutils.RetrofitUtils
import network.api.CouponService
import retrofit2.Call

class CouponHistoryFragment(private var couponType: Int) : BaseFragment() {

    /**
     * One-based page number sent with each request; reload sets it back to 1.
     */
    private var page = 1
    private lateinit var bodyAdapter: CouponHistoryAdapter
    /**
     * Set from the size of the last non-null response and checked before a scroll-triggered load.
     */
    private  var hasMore = true
    /**
     * True from the start of a request until onAfter, so a second idle scroll at the end cannot
     * start an overlapping request.
     */
    private var isLoading = false
    private lateinit var bodyManager: LinearLayoutManager

    // The generated binding's static bind method is looked up by reflection
    private val binding by FragmentBindingDelegate {
        FragmentCouponHistoryBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as FragmentCouponHistoryBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_coupon_history

    override fun init() {
        binding.c.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        bodyManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.b.layoutManager = bodyManager
        // The adapter callback advances page only when itemCount is above 1, so an adapter holding
        // 8 items moves from page 1 to page 2, while one holding 1 item reloads the same page.
        bodyAdapter = CouponHistoryAdapter(mContext, couponType) {
            if (bodyAdapter.itemCount > 1) {
                page++
            }
            loadCoupons()
        }
        binding.b.adapter = bodyAdapter
        binding.c.setOnRefreshListener { reload() }
        binding.b.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisiable = bodyManager.findLastCompletelyVisibleItemPosition()
                // Fires only when the last item is fully visible, for example position 9 with
                // itemCount 10, scrolling has stopped and no request is running.
                if (lastVisiable + 1 == bodyAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    // Also skipped while the full-screen loading view is showing, such as during
                    // the first load.
                    if (hasMore && !loadingView.isShowing()) {
                        // footer state while the next page loads
                        bodyAdapter.setFooterState(1103)
                        page++
                        loadCoupons()
                    }
                }
            }
        })
        loadingView.showLoading(false)
        loadCoupons()
    }

    private fun loadCoupons() {
        isLoading = true
        RetrofitUtils.getInstance().create(CouponService::class.java)
            .getCouponRecords(couponType, page).enqueue(object : QfCallback<BaseEntity<List<CouponBean>>?>() {
                override fun onSuc(response: BaseEntity<List<CouponBean>>?) {
                    if (loadingView != null && loadingView.isShowing()) {
                        loadingView.dismissLoadingView()
                    }
                    // Page 1 replaces the adapter data, and an empty or null result shows the
                    // empty view instead.
                    if (page == 1) {
                        if (response?.data.isNullOrEmpty()) {
                            loadingView.showEmpty(false)
                        } else {
                            bodyAdapter.setData(response?.data as MutableList<CouponBean>)
                        }
                    } else {
                        // Later pages append, and null data leaves the list unchanged.
                        response?.data?.let { bodyAdapter.addData(it as MutableList<CouponBean>) }
                    }
                    // Worked example: 7 items give footer 1104 and hasMore true, while 6 give 1105
                    // and false. Null data changes neither.
                    response?.data?.let { data ->
                        // more than 6 items means another page may follow
                        if (data.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }

                override fun onFail(call: Call<BaseEntity<List<CouponBean>>?>?, t: Throwable?, httpCode: Int) {
                    showError(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<List<CouponBean>>?, ret: Int) {
                    showError(ret)
                }

                // Clears isLoading so the scroll listener can load again, and stops the refresh
                // spinner.
                override fun onAfter() {
                    isLoading = false
                    binding.c.isRefreshing = false
                }
            })
    }

    private fun reload() {
        page = 1
        loadCoupons()
    }

    /**
     * The retry listener reloads whatever page currently holds, not page 1.
     */
    private fun showError(code: Int) {
        loadingView.showFailed(false, code)
        loadingView.setOnFailedClickListener { loadCoupons() }
    }
}
