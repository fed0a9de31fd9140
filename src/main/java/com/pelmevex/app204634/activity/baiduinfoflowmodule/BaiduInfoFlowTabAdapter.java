/*
 * Serves a fixed list of fragments as pager pages, with each page's title taken from the tab
 * entity at the same index.
 */
package com.pelmevex.app204634.activity.baiduinfoflowmodule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.entity.baiduflow.BaiduTabEntity;

import java.util.List;

/**
 * 百度信息流标签页适配器
 */
public class BaiduInfoFlowTabAdapter extends FragmentPagerAdapter {

    /**
     * Indexed together with tabs; tabs needs at least as many entries as fragments, since getCount
     * counts fragments but getPageTitle reads tabs.
     */
    public List<Fragment> fragments;
    public List<BaiduTabEntity> tabs;

    public BaiduInfoFlowTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<BaiduTabEntity> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments only.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).tabName;
    }
}
