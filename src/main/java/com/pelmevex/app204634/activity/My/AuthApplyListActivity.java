/*
 * Shows authentication application lists in a ViewPager with tabs, choosing one or two pages from
 * a type value. Type and permission come first from a VIEW intent's query parameters, otherwise
 * from the TYPE and permission extras. Users who are not logged in are sent to LoginActivity and
 * this screen closes. Types 0 and 3 show a single page with the tabs hidden; any other type shows
 * the apply list and the authenticated list. titles must be final before AuthPagerAdapter is
 * built, because the adapter sizes its pages from it.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.fragment.my.AuthApplyListFragment;
import com.pelmevex.app204634.fragment.my.AuthenticatedFragment;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.base.BaseActivity;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;

/**
 * 认证列表
 */
public class AuthApplyListActivity extends BaseActivity {

    public static final String AUTH_TYPE = "auth_type";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pai_participate_title)
    TextView pai_participate_title;
    @BindView(R.id.divider_tab)
    View divider_tab;

    /**
     * The number of titles decides how many pages AuthPagerAdapter creates, so init swaps this for
     * a single title when type is 0 or 3.
     */
    public String[] titles = {"认证申请列表", "已认证列表"};

    /**
     * -1 means no type came from a link, which makes init fall back to the intent extras.
     */
    public int type = -1;
    public String permission;

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    String typestr = uri.getQueryParameter("type");
                    // A missing or empty parameter leaves type at -1. A non-numeric one throws
                    // NumberFormatException, which is caught below, leaving type at -1 and
                    // permission unread.
                    this.type = StringUtils.isEmpty(typestr) ? -1 : Integer.valueOf(typestr);
                    permission = uri.getQueryParameter("permission");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The login check comes before ButterKnife.bind, so an activity finished here never binds
        // its views.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent loginIntent = new Intent(mContext,
                    LoginActivity.class);
            startActivity(loginIntent);
            finish();
            return;
        }

        setSlideBack();
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);
        // Example: a link with type=3 keeps type 3 here. A plain launch with TYPE extra 2 sets
        // type 2 and shows both tabs; with no TYPE extra the default is 1.
        if (getIntent() != null && this.type == -1) {
            type = getIntent().getIntExtra("TYPE", 1);
            permission = getIntent().getStringExtra("permission");
        }
        if (type == 0) {
            pai_participate_title.setText("全部用户组");
            titles = new String[]{"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else if (type == 3) {
            pai_participate_title.setText("企业认证中心");
            titles = new String[]{"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else {
            pai_participate_title.setText("个人认证中心");
        }
        // Must follow the titles update above, because the adapter's constructor calls getCount.
        AuthPagerAdapter pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());

        viewpager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewpager);
        setUniversalTitle(pai_participate_title);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public class AuthPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;

        public AuthPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            fragments = new ArrayList<>();
            // Two titles give the apply list in mode 1 plus the authenticated list. One title
            // gives a single apply list in mode 0 for type 0, or in mode 3 otherwise.
            if (getCount() > 1) {
                fragments.add(AuthApplyListFragment.newInstance(1, permission));
                fragments.add(AuthenticatedFragment.newInstance(2));
            } else {
                if (type == 0) {
                    fragments.add(AuthApplyListFragment.newInstance(0, permission));
                } else {
                    fragments.add(AuthApplyListFragment.newInstance(3, permission));
                }
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in the constructor; fragments holds as many entries as
            // titles did at that time.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
