/*
 * Pages a list of draft fragments under three fixed tab titles and removes each destroyed page's
 * fragment from its FragmentManager.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyDraftPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    /**
     * There are three fixed titles, so the fragment list may hold at most three entries; the page
     * count follows the list.
     */
    public String[] titles = {"待发布", "发布中", "发布失败"};

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragmentsList) {
        super(fm);
        this.fragments = fragmentsList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // After the base class saves the page's state and removes it, a separate transaction on
        // the fragment's own manager removes it again and commits.
        FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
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
        try {
            // Exceptions from the base restore are caught and logged so the screen keeps running.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
