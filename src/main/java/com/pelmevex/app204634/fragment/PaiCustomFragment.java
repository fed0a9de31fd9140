/*
 * A home tab holding a titled pager with two list pages, whose fragments come from
 * PaiRecommendPagerAdapter. The home-tab hooks required by the base class are left empty.
 */
package com.pelmevex.app204634.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.fragment.pai.adapter.PaiRecommendPagerAdapter;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 动态首页（主页签 quanzi）：最新、关注两个动态列表页签
 */
public class PaiCustomFragment extends BaseHomeFragment {

    public TextView tvTitle;
    public PagerSlidingTabStrip tabLayout;
    public ViewPager viewPager;
    public PaiRecommendPagerAdapter pagerAdapter;

    public static PaiCustomFragment newInstance(Bundle bundle) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_custom;
    }

    @Override
    protected void init() {
        tvTitle = viewRoot.findViewById(R.id.tv_title);
        tabLayout = viewRoot.findViewById(R.id.tabLayout);
        viewPager = viewRoot.findViewById(R.id.viewpager);
        if (getArguments() != null) {
            // The title comes from the "top_tab_name" argument and stays blank when that key is
            // absent.
            tvTitle.setText(getArguments().getString("top_tab_name", ""));
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new PaiRecommendPagerAdapter(getChildFragmentManager());
        pagerAdapter.titles = new ArrayList<>(Arrays.asList("最新", "关注"));
        // With only two pages, a limit of 1 keeps both page fragments alive whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The visibility, cache, skin and scroll hooks that BaseHomeFragment requires do nothing in
     * this tab.
     */
    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public void initSkin(Module module) {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void fastScrollToTop() {
    }
}
