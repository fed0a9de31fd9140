/*
 * Shows three "like" lists as tabs over a pager, with pages supplied by MyLikePageAdapter and
 * titles taken from tabTitles. Views are looked up with findViewById after ButterKnife.bind, and
 * the returned Unbinder is released in onDestroy. currentPage follows the selected page, and the
 * finish icon and the back key both close the screen.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.MyLikePageAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.wedgit.PaiViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的喜欢（喜欢我/我喜欢/相互喜欢）
 */

public class MyLikeActiivty extends BaseActivity {

    private TabLayout tabLayout;

    private PaiViewPager viewPager;

    private Toolbar toolbar;

    private ImageView finishButton;

    private MyLikePageAdapter pageAdapter;

    /**
     * The array order sets the tab order, and the same array is passed to the page adapter.
     */
    private final String[] tabTitles={"喜欢我的","我喜欢的","相互喜欢"};

    /**
     * Starts at 0 and changes only in onPageSelected, so it stays 0 until the user moves to
     * another page.
     */
    public int currentPage;

    private Unbinder unbinder;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like);
        unbinder = ButterKnife.bind(this);
        tabLayout= findViewById(R.id.tabLayout);
        viewPager= findViewById(R.id.viewpager);
        toolbar= findViewById(R.id.tool_bar);
        finishButton = findViewById(R.id.iv_finish);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlidrCanBack();
        // With three pages, a limit of 3 keeps every page alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        pageAdapter=new MyLikePageAdapter(getSupportFragmentManager(),tabTitles);
        viewPager.setAdapter(pageAdapter);
        // Links the tabs to the pager so that selecting either one moves the other.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen straight away, without any confirmation.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }
}
