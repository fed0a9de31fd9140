/*
 * Gives the friend home's pager a new fragment each time the pager calls getItem for a position,
 * and stores that fragment in fragments by index so onShow and onHide can later switch its visible
 * hint. Position 0 is the dynamic page, 1 the goddess page and any other position the man page.
 * The page count and titles both come from titles.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.pelmevex.app204634.fragment.pai.PaiFriendDynamicFragment;
import com.pelmevex.app204634.fragment.pai.PaiFriendGoddessFragment;
import com.pelmevex.app204634.fragment.pai.PaiFriendManFragment;

/**
 * 交友首页三页：热门、女神、男神
 */
public class PaiFriendPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public Fragment[] fragments;

    public PaiFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        // One slot per title. A slot stays null until getItem has run for that position, and
        // onShow and onHide skip null slots.
        this.fragments = new Fragment[titles.length];
    }

    public void onShow(int position) {
        if (fragments[position] != null) {
            fragments[position].setUserVisibleHint(true);
        }
    }

    public void onHide(int position) {
        if (fragments[position] != null) {
            fragments[position].setUserVisibleHint(false);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // 热门、女神、男神
        if (position == 0) {
            fragments[position] = new PaiFriendDynamicFragment();
        } else if (position == 1) {
            fragments[position] = new PaiFriendGoddessFragment();
        } else {
            fragments[position] = new PaiFriendManFragment();
        }
        return fragments[position];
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
