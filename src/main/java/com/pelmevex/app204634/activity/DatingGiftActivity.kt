/*
 * Shows two gift lists in a swipeable pager with a tab strip. Both pages are DatingGiftFragment
 * instances that differ only in their "type" argument, 0 or 1. Titles and fragments are built in
 * the same order, so the adapter pairs the first title with the type-0 page and the second title
 * with the type-1 page.
 */
package com.pelmevex.app204634.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app204634.databinding.ActivityDatinggiftBinding
import com.pelmevex.app204634.fragment.DatingGiftFragment
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding

class DatingGiftActivity : BaseActivity() {
    private val binding: ActivityDatinggiftBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        val tabArr =
            arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val listFrag: MutableList<Fragment> = ArrayList()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        val getFragment1 = DatingGiftFragment()
        getFragment1.arguments = bundle1
        listFrag.add(getFragment1)


        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        val getFragment2 = DatingGiftFragment()
        getFragment2.arguments = bundle2
        listFrag.add(getFragment2)
        val giftPagerAdapter = DatingCharmPagerAdapter(
            supportFragmentManager,
            listFrag,
            tabArr
        )
        binding.viewPager.adapter = giftPagerAdapter
        // Linked after the adapter is set, so the tab strip is bound to a pager that already holds
        // both pages.
        binding.tabLayout.setViewPager(binding.viewPager)

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }
}
