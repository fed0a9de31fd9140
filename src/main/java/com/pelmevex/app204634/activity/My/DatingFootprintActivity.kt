/*
 * Presents two footprint lists as swipeable pages with a tab strip: init sets the titles, gives
 * the pager an adapter holding two DatingFootprintFragment instances told apart by a "type"
 * argument of 0 or 1, links the strip to the pager and opens the page the launching intent names.
 */
package com.pelmevex.app204634.activity.My

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityDatingfootprintBinding
import com.pelmevex.app204634.fragment.my.DatingFootprintFragment
import com.pelmevex.app204634.base.BaseActivity
import java.util.ArrayList

class DatingFootprintActivity : BaseActivity() {

    lateinit var mTitles: Array<String>

    // Inflated on first access, which also sets it as the content view
    private val binding: ActivityDatingfootprintBinding by lazy {
        ActivityDatingfootprintBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Filled before the adapter is set, since getPageTitle indexes it by position: index 0
        // titles the type-0 page and index 1 the type-1 page.
        mTitles = arrayOf(resources.getString(R.string.me_look), resources.getString(R.string.who_look))
        binding.d.adapter = DatingfootprintAdapter(supportFragmentManager)
        binding.c.setViewPager(binding.d)
        // The "type" extra is a string parsed to a page index, so "1" opens the second page; with
        // no extra the first page shows.
        binding.d.currentItem = intent?.getStringExtra("type")?.toInt() ?: 0
        binding.b.setOnClickListener { onBackClick(it) }
    }

    override fun setAppTheme() {

    }


    inner class DatingfootprintAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Built once per adapter; getItem returns these same instances.
         */
        val fragmentList: ArrayList<Fragment> = ArrayList()

        init {
            val lookBundle = Bundle()
            lookBundle.putInt("type", 0)
            val lookFragment = DatingFootprintFragment()
            lookFragment.arguments = lookBundle
            fragmentList.add(lookFragment)


            val whoLookBundle = Bundle()
            whoLookBundle.putInt("type", 1)
            val whoLookFragment = DatingFootprintFragment()
            whoLookFragment.arguments = whoLookBundle
            fragmentList.add(whoLookFragment)
        }


        /**
         * Besides the base class detach, the fragment is also removed through its own manager;
         * with no manager nothing more is done.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            val frag = `object` as Fragment
            val manager = frag.fragmentManager
            val trans = manager?.beginTransaction()
            trans?.remove(frag)
            trans?.commit()
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * Any position but 1, such as 0, maps to the type-0 fragment.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 1) {
                fragmentList[1]
            } else {
                fragmentList[0]
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }

}
