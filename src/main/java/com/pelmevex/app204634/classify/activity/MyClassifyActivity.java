/*
 * Shows the signed-in user's classified posts in four status tabs, and sends a signed-out user to
 * the login screen instead. init or onNewIntent reads the starting tab and a refresh count from
 * the intent, then setupViews builds a fresh ClassifyPagerAdapter and binds it to the tab strip
 * and pager. The activity stays registered on the application event bus from init until onDestroy,
 * and onEvent rewrites the tab titles with counts when a ClassifyCountExt arrives. A nonzero
 * refresh count makes onResume show a tip dialog.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.entity.ClassifyCountExt;
import com.pelmevex.app204634.classify.fragment.MyClassifyFragment;
import com.pelmevex.app204634.wedgit.CommonTabLayout;

import com.pelmevex.app204634.wedgit.TipDialog;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MyClassifyActivity extends BaseActivity {

    /**
     * Found in setupViews; onEvent writes titles through it, so setupViews must have run before a
     * count event is handled.
     */
    public CommonTabLayout tabLayout;

    /**
     * Pager page to open, 0 to 3 in the adapter's page order; init falls back to 1 and onNewIntent
     * to 0 when the extra is missing.
     */
    public int tabPosition = 1;
    /**
     * Taken from the "new_refresh" extra; any nonzero value makes every onResume show the publish
     * tip, because nothing here resets it to zero.
     */
    public int refreshCount;
    public TipDialog publishDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_classify);
        // A signed-out user leaves before bus registration and view setup, so the rest of init
        // runs only for a logged-in user.
        if (!UserDataUtils.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlidrCanBack();
        // The isRegistered check keeps the subscriber from being registered twice when both init
        // and onNewIntent run.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("TAB_POSITION", 1);
            refreshCount = getIntent().getIntExtra("new_refresh", 0);
        }
        setupViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (intent != null) {
            tabPosition = intent.getIntExtra("TAB_POSITION", 0);
            refreshCount = intent.getIntExtra("new_refresh", 0);
        }
        setupViews();
    }

    public final void setupViews() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        initToolbar(toolBar, "我的分类");


        // Each call builds a new adapter whose fragment fields start out empty.
        viewPager.setAdapter(new ClassifyPagerAdapter(getSupportFragmentManager()));
        // The tab strip is bound to the pager before both move to tabPosition, so their two
        // selections agree.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(tabPosition);
        tabLayout.setCurrentTab(tabPosition);
        tabLayout.setIsFirstDraw(true);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshCount != 0) {
            // The dialog is created once and reused on later resumes.
            if (publishDialog == null) {
                publishDialog = new TipDialog(this);
            }
            String title = getResources().getString(R.string.first_publish_title);
            // The count fills the format resource as a string, e.g. refreshCount 3 gives "3".
            String content = getResources().getString(R.string.first_publish_content, refreshCount + "");
            publishDialog.showInfo(title, content);
            publishDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    publishDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each page index maps to a fragment whose "position" argument is the index plus one: page 0
     * (pending) gets 1, page 1 (alive) gets 2, page 2 (unpaid) gets 3, page 3 (expired) gets 4.
     */
    public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {

        public MyClassifyFragment aliveFragment;
        public MyClassifyFragment unpaidFragment;
        public MyClassifyFragment pendingFragment;
        public MyClassifyFragment expiredFragment;


        /**
         * Starting titles with zero counts, in page order; onEvent changes only the tab layout's
         * titles, so getPageTitle keeps returning these.
         */
        public String[] titles = new String[]{"审核中(0)", "显示中(0)", "未支付(0)", "已过期(0)"};

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // An index outside 0 to 3 falls through to the first page's fragment.
                default:
                case 0:
                    // Each fragment is created on first request and kept in its field, so later
                    // requests for the same page get the same instance.
                    if (pendingFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 1);
                        pendingFragment = MyClassifyFragment.newInstance(bundle);
                    }
                    return pendingFragment;
                case 1:
                    if (aliveFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 2);
                        aliveFragment = MyClassifyFragment.newInstance(bundle);
                    }
                    return aliveFragment;
                case 2:
                    if (unpaidFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 3);
                        unpaidFragment = MyClassifyFragment.newInstance(bundle);
                    }
                    return unpaidFragment;
                case 3:
                    if (expiredFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 4);
                        expiredFragment = MyClassifyFragment.newInstance(bundle);
                    }
                    return expiredFragment;
            }

        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered by the event bus; titles are built in the adapter's page order, e.g. pending 2,
     * alive 5, waitPay 0, outdate 1 gives 审核中(2), 显示中(5), 未支付(0), 已过期(1). A null event leaves the
     * titles unchanged.
     */
    public void onEvent(ClassifyCountExt countExt) {
        if (countExt != null) {
            List<String> titles = new ArrayList<>();
            titles.add("审核中(" + countExt.getPending() + ")");
            titles.add("显示中(" + countExt.getAlive() + ")");
            titles.add("未支付(" + countExt.getWaitPay() + ")");
            titles.add("已过期(" + countExt.getOutdate() + ")");
            tabLayout.setTitles(titles);
        }
    }
}
