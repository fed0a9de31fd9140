/*
 * Gives a fixed two-page pager the same user's rank list twice, told apart by a list type equal to
 * the page position.
 */
package com.pelmevex.app204634.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;

import com.pelmevex.app204634.fragment.my.PopularityListFragment;

/**
 * 人气榜：周榜和总榜，每页是同一用户的 PopularityListFragment
 */
public class GiftListPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this array, so each title matches the list type at the same index.
     */
    public String[] titles = {"周榜", "总榜"};
    /**
     * Kept as an int and passed to every page under UID_KEY.
     */
    public int uid;

    public GiftListPagerAdapter(FragmentManager fm, int uid) {
        super(fm);
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        // 第 0 页周榜，第 1 页总榜
        PopularityListFragment fragment = new PopularityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PopularityListFragment.LIST_TYPE_KEY, position);
        bundle.putInt(PopularityListFragment.UID_KEY, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
