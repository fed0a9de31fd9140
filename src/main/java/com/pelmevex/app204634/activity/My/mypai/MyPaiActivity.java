/*
 * Shows two tabs in a ViewPager, titled from tabTitles and backed by MyPaiPagerAdapter, under a
 * finish button and a title view. init requires a logged-in user: otherwise it opens LoginActivity
 * and closes this screen before any views are set up. For logged-in users, the first tab title is
 * taken from ConfigHelper.getPaiName before initView builds the pager and links it to the tab
 * layout.
 */
package com.pelmevex.app204634.activity.My.mypai;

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
import com.pelmevex.app204634.activity.adapter.MyPaiPagerAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.dbhelper.utils.UserDataUtils;

public class MyPaiActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The array is static, so the title written into index 0 during init stays for every later
     * instance.
     */
    public static String[] tabTitles = new String[]{"我的", "我回复的"};
    public MyPaiPagerAdapter pagerAdapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            // Returning here skips initView, so no pager or click handlers are set up for a
            // logged-out user.
            return;
        }

        tabTitles[0] = ConfigHelper.getPaiName(mContext);
        initView();
    }

    public final void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(),tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both tabs' pages alive while either one is shown.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(viewpager);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setUniversalTitle(tvTitle);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the activity, the same as the finish button.
        finish();
    }


}
