/*
 * Supplies the short-video list tabs to a ViewPager. Position 0 is the recommend list and every
 * other position the follow list, and both are built with the same tab parameter. The two fragment
 * fields are filled lazily in getItem and overwritten in instantiateItem, which can return a
 * fragment the FragmentManager already holds. As a result, refreshPage reaches the fragment
 * actually in use.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.fragment.pai.ShortVideoListFragment;
import com.pelmevex.app204634.util.StaticUtil;

public class ShortVideoPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    /**
     * Cached tab fragments, null until the pager first instantiates that position.
     */
    public ShortVideoListFragment recommendFragment;
    public ShortVideoListFragment followFragment;

    public String tabParam;

    public ShortVideoPagerAdapter(FragmentManager fm, String[] titles,String tabParam) {
        super(fm);
        this.titles = titles;
        this.tabParam = tabParam;
    }

    /**
     * Throws if the tab fragment has not yet been instantiated by the pager.
     */
    public void refreshPage(int index) {
        // Indexes other than 0 and 1 are ignored.
        if (index == 0) {
            recommendFragment.refresh();
        } else if (index == 1) {
            followFragment.refresh();
        }
    }

    @Override
    public int getCount() {
        // The page count follows the titles, and getItem serves every position from 1 up with the
        // follow branch.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (recommendFragment == null) {
                recommendFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND,tabParam);
            }
            return recommendFragment;
        } else {
            if (followFragment == null) {
                followFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW,tabParam);
            }
            return followFragment;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass looks up an existing fragment by tag before calling getItem, so after a
        // restore the cached field points at the restored instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            recommendFragment = (ShortVideoListFragment) fragment;
        } else {
            followFragment = (ShortVideoListFragment) fragment;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
