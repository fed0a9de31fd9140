/*
 * Supplies the tabs of the user's own pai pages. getItem builds a new fragment on each call: the
 * published one at 0 and the replies one at every other position. titles alone fixes the page
 * count.
 */
package com.pelmevex.app204634.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.pelmevex.app204634.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app204634.activity.My.mypai.MyReplyPaiFragment;

/**
 * 我的动态页：第 0 页是我发布的，第 1 页是我回复的
 */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MyPublishPaiFragment();
        }
        return new MyReplyPaiFragment();
    }

    @Override
    public int getCount() {
        // With two titles, the pager shows exactly positions 0 and 1.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
