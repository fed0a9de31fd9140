/*
 * Shows a two-tab pager of topic lists in a sliding-back activity. init inflates the layout, binds
 * the view fields, builds a PaiTopciSquareAdapter from the static tab titles, and links the
 * TabLayout to the ViewPager so tabs and pages follow each other. The finish area and the back
 * button both just finish the activity.
 */
package com.pelmevex.app204634.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.adapter.PaiTopciSquareAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class PaiTopicSquareActivity extends BaseActivity {
    public RelativeLayout rl_finish;
    public ViewPager viewpager;
    public TabLayout tabLayout;
    public PaiTopciSquareAdapter adapter;
    /**
     * The array's length sets both the tab count and the offscreen page limit, and the same array
     * is handed to the adapter.
     */
    public static final String[] tabTitles = {"话题排行榜", "最新话题"};

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        // Binding must come after setContentView and before initViewPager and initListener, since
        // both dereference the bound fields and would throw a NullPointerException if they were
        // still null.
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViewPager();
        initListener();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void initViewPager() {
        // With two titles the limit is 2, so switching tabs never destroys the other page's
        // fragment.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        adapter = new PaiTopciSquareAdapter(getSupportFragmentManager(), tabTitles);

        viewpager.setAdapter(adapter);
        tabLayout.setTabTextColors(Color.GRAY, Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // Starts on the first tab.
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
