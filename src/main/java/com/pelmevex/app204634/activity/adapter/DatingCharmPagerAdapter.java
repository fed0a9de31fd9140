/*
 * Feeds a ViewPager with fragments and titles supplied by the caller. The pager asks getCount for
 * the page count, then calls getItem and getPageTitle for each position from 0 to count minus one.
 */
package com.pelmevex.app204634.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 交友榜单页：页面和标题按顺序一一对应
 */
public class DatingCharmPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public DatingCharmPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, because positions run up to
        // fragments.size() - 1.
        return titles[position];
    }
}
