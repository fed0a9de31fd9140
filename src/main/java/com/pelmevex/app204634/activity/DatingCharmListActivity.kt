/*
 * Shows two DatingCharmFragment pages in a tabbed pager for one user id taken from the launching
 * intent. Both pages get the same uid and differ only in their "type" argument: 0 for the first
 * tab and 1 for the second. This matches the order of the two tab titles.
 */
package com.pelmevex.app204634.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app204634.databinding.ActivityDatingcharmBinding
import com.pelmevex.app204634.fragment.DatingCharmFragment
import com.pelmevex.app204634.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    @JvmField
    var userId = "0"

    /**
     * The first read of binding inflates the layout, runs initExtraViews and sets the layout as
     * content view, so all of that happens on first use inside init.
     */
    val binding by lazy {
        val viewBinding = ActivityDatingcharmBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or missing extra falls back to "0".
        userId = intent?.getStringExtra("uid") ?: "0"
        val mValues = arrayOf(resources.getString(R.string.week_rank), resources.getString(
            R.string.total_rank))
        val mFragmentList = ArrayList<Fragment>()
        val weekBundle = Bundle()
        weekBundle.putInt("type", 0)
        weekBundle.putString("uid", userId)
        val weekFragment = DatingCharmFragment().apply {
            arguments = weekBundle
        }
        mFragmentList.add(weekFragment)

        val totalBundle = Bundle()
        totalBundle.putInt("type", 1)
        totalBundle.putString("uid", userId)
        val totalFragment = DatingCharmFragment().apply {
            arguments = totalBundle
        }
        mFragmentList.add(totalFragment)

        val mNewAdapter = DatingCharmPagerAdapter(supportFragmentManager, mFragmentList, mValues)
        binding.viewPager.adapter = mNewAdapter
        binding.tabStrip.setViewPager(binding.viewPager)

        binding.backView.setOnClickListener { finish() }
    }
}
