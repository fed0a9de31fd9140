/*
 * Supplies a ViewPager with one page per tab, taking page titles from the tab beans and page
 * fragments from a parallel list matched by index.
 */
package com.pelmevex.app204634.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.base.BaseScrollFragment;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    public List<BaseScrollFragment> fragments;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;

    public CompanyActivityPagerAdapter(@NonNull FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<BaseScrollFragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from tabs alone, so fragments must hold at least as many entries as
        // tabs; page i pairs tabs.get(i) with fragments.get(i).
        return tabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }
}
