/*
 * Hosts the user's gift pages in a ViewPager with a tab strip above it, and sends a visitor who is
 * not logged in to LoginActivity. init checks login before it builds the pager, so a logged-out
 * visitor leaves at once and no adapter is created.
 */
package com.pelmevex.app204634.activity.My.gift;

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
import com.pelmevex.app204634.fragment.adapter.MyGiftPagerAdapter;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.base.BaseActivity;

import com.miterix.dbhelper.utils.UserDataUtils;

public class MyGiftActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    public MyGiftPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();
        // The check comes after setContentView and binding, so the layout is inflated even when
        // the activity finishes right away.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            // return skips the title, the pager setup and the click wiring once finish has been
            // called.
            return;
        }
        setUniversalTitle(tvTitle);
        initPager();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void initPager() {
        // The adapter uses this activity's own fragment manager, so the page fragments belong to
        // this activity.
        pagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
