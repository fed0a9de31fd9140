/*
 * Lists the user's coupons in pages, with a horizontal filter menu above and an edit mode that
 * selects and deletes coupons. Each load sends couponType from the fragment arguments, the
 * filterType picked in the menu and a 1-based page. The first page replaces the list and later
 * pages are appended. The size of each returned page decides whether scrolling to the end fetches
 * more. The shared allSelected, page, loading and hasMore fields keep the select-all icon, delete
 * button, footer and paging in step across the menu, list, scroll and button callbacks. After a
 * successful delete, the optional updateTabNum callback lets the host refresh its tab count.
 */
package com.pelmevex.app204634.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.coupon.CouponHistoryActivity
import com.pelmevex.app204634.databinding.FragmentCouponBinding
import com.pelmevex.app204634.fragment.adapter.CouponListAdapter
import com.pelmevex.app204634.fragment.adapter.CouponMenuAdapter
import com.pelmevex.app204634.base.BaseFragment
import com.pelmevex.app204634.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponEntity
import com.miterix.utilslibrary.ClickUtil
import com.miterix.retrofitutils.RetrofitUtils
import network.api.CouponService
import retrofit2.Call

class AllCouponFragment : BaseFragment() {
    // the binding's bind method is looked up by name on the root view
    private val binding: FragmentCouponBinding by FragmentBindingDelegate {
        FragmentCouponBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as FragmentCouponBinding
    }
    lateinit var bodyAdapter: CouponListAdapter
    lateinit var menuAdapter: CouponMenuAdapter
    private var allSelected = false
    private var loading = false
    /**
     * Recomputed from the size of each loaded page; the scroll listener only fetches more while it
     * is true.
     */
    private var hasMore: Boolean = true
    private var couponType = 0
    private var page = 1
    private var filterType = 0
    private var updateTabNum: (() -> Unit)? = null //更新Tab标签上的数量

    /**
     * The host supplies this; it runs only after a successful delete.
     */
    fun setUpdateTabNum(updateTabNum: () -> Unit) {
        this.updateTabNum = updateTabNum
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun init() {
        // Without a "type" argument the fragment queries type 0.
        couponType = arguments?.getInt("type") ?: 0
        binding.refreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        val horizontal =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.menuList.layoutManager = horizontal
        // If the list holds at most one item, a "no data" toast replaces the reload; otherwise
        // paging restarts at 1 with the menu item's type, or 0 when that type is null.
        menuAdapter = CouponMenuAdapter(this.mContext) {
            val itemCount = bodyAdapter.itemCount
            if (itemCount <= 1) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
            } else {
                page = 1
                filterType = it.type ?: 0
                loadCoupons()
            }
        }
        binding.menuList.adapter = menuAdapter

        val linearLayout =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.couponList.layoutManager = linearLayout
        // Receives the number of checked coupons. When the item count is exactly one more than
        // that number, everything counts as selected: with itemCount 6 and 5 checked, allSelected
        // becomes true. Zero checked disables the delete button.
        bodyAdapter = CouponListAdapter(this.mContext, {
            //优惠券被点击了
            if (it > 0) {
                if (it + 1 == bodyAdapter.itemCount) {//是否全选
                    allSelected = true
                    binding.selectAllIcon.setImageResource(R.mipmap.select_vip_card)
                } else {
                    allSelected = false
                    binding.selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
                }
                binding.deleteButton.isEnabled = true
                binding.deleteButton.text = getString(R.string.forum_delete) + "($it)"
            } else {
                allSelected = false
                updateDeleteButton(false, 0)
            }
        }) {
            // The adapter's second callback advances the page only when the list has more than one
            // item, so an empty list requests the same page again.
            if (bodyAdapter.itemCount > 1) {
                page += 1
            }
            loadCoupons()
        }
        binding.couponList.adapter = bodyAdapter

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.couponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With itemCount 8 and last fully visible position 7, index is 8, so the end has
                // been reached.
                val index = linearLayout.findLastCompletelyVisibleItemPosition() + 1
                if (index == bodyAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The loading flag, hasMore and the visible loading view together stop a
                    // second request from starting while one is pending or nothing remains.
                    if (!loading && hasMore && !mLoadingView.isShowing()) {
                        bodyAdapter.setFooterState(1103)
                        page += 1
                        loadCoupons()
                    }
                }
            }
        })

        binding.historyButton.setOnClickListener { onHistoryClick(it) }
        binding.editButton.setOnClickListener { onEditClick(it) }
        binding.selectAllButton.setOnClickListener { onSelectAllClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }

        // This loading view is dismissed in onSuc, or turned into the failed state by showError.
        mLoadingView.showLoading(false)
        loadCoupons()
    }

    /**
     * 删除优惠券
     */
    fun deleteCoupons() {
        // The ids come from the adapter's current check state, so they must be read before
        // clearSelection runs.
        val couponIds = bodyAdapter.getCheckedCouponIds()
        RetrofitUtils.getInstance().create(CouponService::class.java)
            .deleteCoupons(couponIds)
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                // Failure callbacks are empty, so a failed delete leaves the selection, edit bar
                // and button as they were.
                override fun onAfter() {
                }

                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }

                override fun onSuc(response: BaseEntity<String>?) {
                    // On success, selection, the delete button and edit mode are all reset, menu
                    // filtering is allowed again and the tab count is refreshed.
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    bodyAdapter.clearSelection()
                    updateDeleteButton(false, 0)
                    if (bodyAdapter.itemCount <= 1) {
                        binding.editBar.visibility = View.GONE
                        bodyAdapter.setFooterState(1105)
                    }
                    allSelected = false
                    binding.editBar.visibility = View.GONE
                    bodyAdapter.setCheckMode(false)
                    menuAdapter.setItemsClickable(true)
                    updateTabNum?.invoke()
                }
            })
    }

    /**
     * 更新删除按钮文案
     */
    fun updateDeleteButton(canDelete: Boolean, size: Int) {
        if (canDelete) {
            binding.selectAllIcon.setImageResource(R.mipmap.select_vip_card)
            binding.deleteButton.isEnabled = true
            binding.deleteButton.text = getString(R.string.forum_delete) + "($size)"
        } else {
            binding.selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.deleteButton.isEnabled = false
            binding.deleteButton.text = getString(R.string.forum_delete)
        }
    }

    /**
     * 获取优惠券列表
     */
    fun loadCoupons() {
        // Set before the request and cleared in onAfter, together with the refresh spinner.
        loading = true
        RetrofitUtils.getInstance().create(CouponService::class.java)
            .getCouponList(couponType, filterType, page)
            .enqueue(object : QfCallback<BaseEntity<CouponEntity>>() {
                override fun onAfter() {
                    binding.refreshLayout.isRefreshing = false
                    loading = false
                }

                override fun onFail(
                    call: Call<BaseEntity<CouponEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    // Both transport failures and non-success ret codes go to the same failed
                    // view, carrying their code.
                    showError(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    showError(ret)
                }

                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    mLoadingView?.let {
                        if (it.isShowing()) it.dismissLoadingView()
                    }
                    // The menu is refreshed from any page that carries an order, not only the
                    // first.
                    val order = response?.data?.order
                    if (order != null) {
                        menuAdapter.setData(order)
                    }
                    if (page == 1) {
                        val list = response?.data?.list
                        // An empty first page sets footer state 1105 and stops paging.
                        if (list.isNullOrEmpty()) {
                            bodyAdapter.setData(list)
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        } else {
                            bodyAdapter.setData(list)
                        }
                    } else {
                        bodyAdapter.addData(response?.data?.list)
                    }
                    // Page-size rule: more than 6 items sets footer 1104 and hasMore true; 6 or
                    // fewer set 1105 and false. A null list leaves both unchanged.
                    response?.data?.list?.let {
                        if (it.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }
            })
    }

    /**
     * Pull-to-refresh restarts at page 1 but keeps the current filterType.
     */
    private fun onRefresh() {
        page = 1
        loadCoupons()
    }

    private fun onHistoryClick(view: View) {
        // Taps that come too fast after the previous one are ignored, so the history screen is not
        // opened twice.
        if (ClickUtil.isFastClick()) {
            return
        }
        startActivity(Intent(mContext, CouponHistoryActivity::class.java))
    }

    private fun onEditClick(view: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        // An item count of one or less is treated as nothing to edit.
        if (bodyAdapter.itemCount <= 1) {
            Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
            return
        }
        // The edit bar and check mode switch on only when hidden, while menu clicks are disabled
        // on every accepted tap.
        if (binding.editBar.visibility == View.GONE) {
            binding.editBar.visibility = View.VISIBLE
            bodyAdapter.setCheckMode(true)
        }
        menuAdapter.setItemsClickable(false)
    }

    private fun onSelectAllClick(view: View) {
        // Toggles selection; selecting all labels the delete button with the adapter's full
        // itemCount.
        if (allSelected) {
            allSelected = false
            updateDeleteButton(false, 0)
        } else {
            allSelected = true
            updateDeleteButton(true, bodyAdapter.itemCount)
        }
        bodyAdapter.selectAll(allSelected)
    }

    /**
     * Undoes everything onEditClick and selection changed, so a cancelled edit leaves no checked
     * items behind.
     */
    private fun onCancelClick(view: View) {
        updateDeleteButton(false, 0)
        allSelected = false
        binding.editBar.visibility = View.GONE
        bodyAdapter.setCheckMode(false)
        bodyAdapter.selectAll(false)
        menuAdapter.setItemsClickable(true)
    }

    private fun onDeleteClick(view: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        deleteCoupons()
    }

    private fun onRetryClick(v: View) {
        loadCoupons()
    }

    /**
     * Each failure re-registers the retry listener, and retry reloads with the current page and
     * filter.
     */
    fun showError(code: Int) {
        mLoadingView.showFailed(
            false,
            code
        )
        mLoadingView.setOnFailedClickListener { v -> onRetryClick(v) }
    }
}
