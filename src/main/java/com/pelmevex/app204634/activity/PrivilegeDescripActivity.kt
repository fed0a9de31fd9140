/*
 * Shows four fixed layouts as swipeable pages. init inflates each layout once into pageViews and
 * hands that list to ViewPagerAdapter. The adapter then adds and removes those same View instances
 * in the pager as pages come and go. The back button only finishes the activity.
 */
package com.pelmevex.app204634.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityPrivilegeDescripBinding
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding

class PrivilegeDescripActivity : BaseActivity() {
    private val pageViews: ArrayList<View> = java.util.ArrayList()
    private val binding: ActivityPrivilegeDescripBinding by binding()
    override fun setAppTheme() {

    }


    override fun init(savedInstanceState: Bundle?) {
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))

        binding.viewPager.adapter = ViewPagerAdapter(pageViews)
        binding.ivBack.setOnClickListener(this::onBackClick)
    }

    fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Each page key is the view itself: instantiateItem returns the view it added, and
     * isViewFromObject compares by equality. A view can have only one parent, so destroyItem must
     * detach it before the same instance is added again.
     */
    internal class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {

        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(viewList[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position], 0)
            return viewList[position]
        }
    }

}
