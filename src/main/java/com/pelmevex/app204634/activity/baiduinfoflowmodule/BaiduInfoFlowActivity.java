/*
 * Screen with a tab strip over a ViewPager of news feed pages. init sets the layout and binds
 * views with ButterKnife first, so the bound fields exist before setupTabs uses them. setupTabs
 * builds one fragment per tab entry and connects the TabLayout to the pager. The loading view's
 * failure click runs setupTabs again.
 */
package com.pelmevex.app204634.activity.baiduinfoflowmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.baiduflow.BaiduTabEntity;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.qfui.titlebar.TitleBar;

import com.pelmevex.app204634.fragment.BaiduNewsInfoFlowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流（我是新闻）页面
 */
public class BaiduInfoFlowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public TabLayout tabLayout;
    public RelativeLayout rlTab;
    public TitleBar title_bar;
    public NoHScrollFixedViewPager viewPager;
    public String accesstoken;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_infomation_flow);
        // ButterKnife.bind fills tabLayout, viewPager and the other view fields; setupTabs must
        // not run before this.
        ButterKnife.bind(this);
        setSlidrCanBack();
        /** register failure click listener */
        setupFailedClickListener();

        /** attach data to tabs */
        setupTabs();

        /** handle all the listener */
        initListener();
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * 显示TAB导航条
     */
    public final void setupTabs() {
        // The loading view is dismissed at once because the tab list is built locally, with
        // nothing to wait for.
        loadingView.dismissLoadingView();
        List<BaiduTabEntity> tabList = new ArrayList<>();
        // The screen has a single tab whose source type is 0; each entry in tabList yields one
        // fragment, in the same order.
        tabList.add(new BaiduTabEntity(0, "我是新闻"));


        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            fragmentList.add(BaiduNewsInfoFlowFragment.newInstance(tabList.get(i).source_type));
        }

        // With the limit equal to the tab count, the pager keeps every tab's fragment alive
        // instead of recreating it.
        viewPager.setOffscreenPageLimit(tabList.size());
        BaiduInfoFlowTabAdapter baiduInfoFlowTabAdapter = new BaiduInfoFlowTabAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(baiduInfoFlowTabAdapter);
        tabLayout.setupWithViewPager(viewPager);


        viewPager.addOnPageChangeListener(this);

        // Clearing removes every tab listener, including the one setupWithViewPager just added, so
        // a tab tap reaches the pager only through the listener below.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position, false);//禁用切换动画
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置点击重新刷新
     */
    public final void setupFailedClickListener() {
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the tabs again from scratch, with a new adapter on the same pager.
                setupTabs();
            }
        });
    }

    public final void initListener() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
