/*
 * Hosts a tabbed pager of past coupons. init builds three CouponHistoryFragment pages and their
 * titles in matching order, hands both lists to CouponPagerAdapter and links the tab strip to the
 * pager.
 */
package com.pelmevex.app204634.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.CouponPagerAdapter
import com.pelmevex.app204634.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app204634.fragment.coupon.CouponHistoryFragment
import com.pelmevex.app204634.base.BaseActivity
import java.util.ArrayList

class CouponHistoryActivity : BaseActivity() {
    private val binding by lazy {
        ActivityCouponHistoryBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }

    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        val titles = ArrayList<String>()
        titles.add(resources.getString(R.string.already_used))
        titles.add(resources.getString(R.string.already_expired))
        titles.add(resources.getString(R.string.already_deleted))
        val fragments = ArrayList<Fragment>()
        // The status passed to each page lines up with the tab titles: 2 is used, 4 is expired and
        // 3 is deleted. These are the same codes CouponDetailActivity.showCon maps to its used,
        // expired and deleted badges.
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        val adapterG = CouponPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapterG
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener {
            finish()
        }
    }

}
