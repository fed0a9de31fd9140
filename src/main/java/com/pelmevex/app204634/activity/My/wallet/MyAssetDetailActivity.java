/*
 * Hosts three record lists in a tabbed pager. navToActivity packs the start tab and the gold name
 * into the intent. init reads them back, builds the tab titles from them, and attaches the pager
 * to the sliding tab strip before moving to the requested tab. The gold name appears in both the
 * second and the third title.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.MyAssetPagerAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.fragment.my.BountyFragment;
import com.pelmevex.app204634.fragment.my.MyAssetBalanceFragment;
import com.pelmevex.app204634.fragment.my.MyAssetGoldFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asset detail: the cash, encourage-gold and gold records in three tabs (0, 1, 2), opened on the given tab.
 */
public class MyAssetDetailActivity extends BaseActivity {

    /**
     * Entry point. tab is the page index from 0 to 2, and goldName labels the two gold-related
     * tabs.
     */
    public static void navToActivity(Context context, int tab, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_detail);
        setSlideBack();
        int tab = getIntent().getIntExtra("tab", 0);
        String goldName = getIntent().getStringExtra("gold_name");
        // A null name becomes empty, so neither the format argument nor the third title is ever
        // null.
        if (goldName == null) {
            goldName = "";
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.asset_detail_title);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        String[] titles = {getString(R.string.asset_detail_cash), getString(R.string.asset_detail_encourage, goldName), goldName};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyAssetBalanceFragment());
        // The second page is the bounty list created with argument 3.
        fragments.add(BountyFragment.newInstance(3));
        fragments.add(new MyAssetGoldFragment());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // A limit of 2 with three pages keeps every page alive once it is created, so switching
        // tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyAssetPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((QFSlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
        // This runs after the tab strip is attached, so the strip follows the initial page.
        // ViewPager clamps an index outside 0 to 2.
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void setAppTheme() {

    }
}
