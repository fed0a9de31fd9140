/*
 * Community home tab that shows a pager of three post lists under a tab strip, with the pages
 * supplied by ForumHomePagerAdapter. init sets the header text, configures the adapter's order
 * fields and titles, and then binds the pager and the tab strip. The other home-fragment hooks are
 * left empty.
 */
package com.pelmevex.app204634.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.fragment.adapter.ForumHomePagerAdapter;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 社区首页（主页签 community）：热门、最新发表、最新回复三个版块列表页签
 */
public class ForumCustomFragment extends BaseHomeFragment {

    public TextView tvTitle;
    public PagerSlidingTabStrip tabLayout;
    public ViewPager viewPager;
    public ForumHomePagerAdapter pagerAdapter;

    public static ForumCustomFragment newInstance(Bundle bundle) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    protected void init() {
        tvTitle = viewRoot.findViewById(R.id.tv_title);
        tabLayout = viewRoot.findViewById(R.id.tabLayout);
        viewPager = viewRoot.findViewById(R.id.viewpager);
        if (getArguments() != null) {
            // The title is empty when the key is missing. Without arguments the text stays as the
            // layout sets it.
            tvTitle.setText(getArguments().getString("top_tab_name", ""));
        }
        pagerAdapter = new ForumHomePagerAdapter(getChildFragmentManager());
        // orderType is set to 1 and orders to an empty list before the adapter is attached, so the
        // pager reads them already filled.
        pagerAdapter.orderType = 1;
        pagerAdapter.orders = new ArrayList<>();
        pagerAdapter.titles = new ArrayList<>(Arrays.asList("热门", "最新发表", "最新回复"));
        // With three pages, a limit of 2 keeps every page alive. From page 0 it covers pages 1 and
        // 2, so switching tabs does not rebuild the lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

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
