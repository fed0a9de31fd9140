/*
 * Hosts the user's own posts screen as a two-tab pager labelled by tabTitles, with pages supplied
 * by MyForumPagerAdapter. init binds the views and then checks login. A logged-out user is sent to
 * LoginActivity and the activity closes, so the pager is only configured for a logged-in user. The
 * close button and the back key both simply finish the activity.
 */
package com.pelmevex.app204634.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.adapter.MyForumPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app204634.base.BaseActivity;

import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * My帖子
 */
public class MyForumActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    public MyForumPagerAdapter pagerAdapter;
    /**
     * Tab labels in pager order, handed to the adapter and shown in the TabLayout.
     */
    public static String[] tabTitles = new String[] { "发帖", "回帖" };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        ButterKnife.bind(this);
        // Returning here skips setSlideBack and initView, so a logged-out user never gets a
        // configured pager.
        if (!UserDataUtils.getInstance().isLogin()) {
            //没登陆
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        initView();
    }

    public final void initView() {

        tv_title.setText("我的帖子");

        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), tabTitles);
        //设置Tab是自动填充满屏幕的
        viewpager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both pages alive while the user switches between them.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //viewPager加载adapter
        mTabLayout.setupWithViewPager(viewpager);
        // The TabLayout is linked to the pager before the close handler and the title styling are
        // applied.
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly.
        finish();
    }
}
