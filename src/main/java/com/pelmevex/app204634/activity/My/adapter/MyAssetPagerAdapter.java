/*
 * Supplies a ViewPager with a fixed set of fragments and tab titles, both given in the
 * constructor, using FragmentStatePagerAdapter so that pages can be destroyed and their state
 * saved.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAssetPagerAdapter extends FragmentStatePagerAdapter {
    public final static String TAG = "ForumPlatePagerAdapter";
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public String[] titles;
    public String title;

    public int currentIndex = -1;

    public MyAssetPagerAdapter(FragmentManager fm, String[] titlesArray, List<Fragment> fragmentsList) {
        super(fm);
        this.titles = titlesArray;
        this.fragments = fragmentsList;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must have at least as many entries, or
        // getItem throws for the extra positions.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Exceptions from the base restore are caught and printed, so a state that cannot be
        // restored does not crash the screen.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
