/*
 * Builds two tabs, each a new DatingGiftFragment whose "type" argument is its page index, titled
 * from the titles array.
 */
package com.pelmevex.app204634.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;

import com.pelmevex.app204634.fragment.DatingGiftFragment;

/**
 * 我的礼物：我收到的和我送出的，每页是当前用户的 DatingGiftFragment
 */
public class MyGiftPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, so each added title adds a page that passes its index as the
     * type.
     */
    public String[] titles = {"我收到的", "我送出的"};

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // 第 0 页收到（type 0），第 1 页送出（type 1）
        DatingGiftFragment fragment = new DatingGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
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
