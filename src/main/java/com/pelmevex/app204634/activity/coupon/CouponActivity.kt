/*
 * Lists the user's coupons as one tab per group returned by getCouponList(0, 0, 1). init shows the
 * loading view and calls getData(false), whose success builds the pages through showData. Each
 * page fragment gets a callback that calls getData(true), which fetches the list again but only
 * rewrites the tab titles. Failures go to showFail, whose retry repeats a full getData(false). The
 * scan icon appears only when confirm_status is 1, and it opens CaptureActivity with type 0.
 */
package com.pelmevex.app204634.activity.coupon

import com.pelmevex.app204634.base.binding
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import network.api.CouponService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.activity.adapter.CouponPagerAdapter
import com.pelmevex.app204634.activity.photo.CaptureActivity
import com.pelmevex.app204634.databinding.ActivityCouponBinding
import com.pelmevex.app204634.fragment.coupon.AllCouponFragment
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponEntity
import com.miterix.utilslibrary.ClickUtil
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class CouponActivity : BaseActivity() {

    val binding by binding<ActivityCouponBinding>()

    override fun init(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivScan.setOnClickListener {
            // Skips rapid repeat taps so the scanner is not opened twice.
            if (ClickUtil.isFastClick()) return@setOnClickListener
            val intent = Intent(mContext, CaptureActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        mLoadingView.showLoading(true)
        getData(false)
    }

    // isUpdateTab: only refresh the tab titles instead of rebuilding the pages
    fun getData(isUpdateTab: Boolean) {
        // The full load and the title refresh use the same request, so the data must arrive in the
        // same shape for both.
        RetrofitUtils.getInstance().create(CouponService::class.java).getCouponList(0, 0, 1).enqueue(object :
            QfCallback<BaseEntity<CouponEntity>>() {
            override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                showFail(ret)
            }

            override fun onSuc(response: BaseEntity<CouponEntity>?) {
                // On a title refresh the loading view is not showing, so this check keeps the
                // dismiss from running a second time.
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView()
                }
                if (isUpdateTab) {
                    response?.data?.group?.run {
                        // Titles are matched to tabs by index only: group i of the new response
                        // renames tab i.
                        for (index in 0 until this.size) {
                            binding.tabLayout.getTitleView(index)
                                .text = "${this[index].type_name}(${this[index].num})"
                        }
                    }
                } else {
                    showData(response?.data)
                }
            }

            override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onAfter() {

            }
        })
    }

    fun showData(data: CouponEntity?) {
        val titles = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()
        val groupSize = data?.group?.size ?: 0
        for (index in 0 until groupSize) {
            val bean = data?.group?.get(index)
            // For a group with type_name "Valid" and num 5, the title is "Valid(5)"; a missing num
            // shows 0.
            titles.add("${bean?.type_name}(${bean?.num?.toInt() ?: 0})")
            val fragment = AllCouponFragment()
            val type = bean?.type

            // Types 0 to 3 and type 4 get a "type" argument; a null or any other type leaves the
            // fragment with no arguments.
            if (type != null && type in 0..3) {
                fragment.arguments = Bundle().apply {
                    putInt("type", type)
                    putString(bean?.type_name, "")
                }
            } else if (type == 4) {
                fragment.arguments = Bundle().apply {
                    putInt("type", 4)
                }
            }
            // Any page can request fresh counts; passing true keeps the existing pages and only
            // renames the tabs.
            fragment.setUpdateTabNum {
                getData(true)
            }
            fragments.add(fragment)
        }
        // Each full load replaces the adapter, so the pages are rebuilt from the new groups.
        val adapter = CouponPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        if (data?.confirm_status == 1) {
            binding.ivScan.visibility = View.VISIBLE
        } else {
            binding.ivScan.visibility = View.GONE
        }
    }

    fun showFail(code: Int) {
        // The failure view's retry runs a full load, which rebuilds the tabs from scratch.
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener { getData(false) }
    }

    override fun setAppTheme() {
    }

}
