/*
 * Hosts a two-page ViewPager, hot and follow, under a top bar whose center holds a tab strip and a
 * red dot. init registers on the app bus and builds the pager through initArguments and
 * setupViewPager. initSkin configures the bar and binds the tab strip to that pager. pageTag is
 * unique to each instance and is handed to the pager adapter. Only ShortVideoEvents carrying the
 * same tag can show the red dot, and selecting the second page hides it again.
 */
package com.pelmevex.app204634.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.ShortVideoPagerAdapter;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.event.ShortVideoEvent;

/**
 * 关于短视频
 */

public class ShortVideoFragment extends BaseHomeFragment {
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in initSkin from the inflated top view. onEvent shows it, and selecting page 1 hides it.
     */
    public ImageView redPointView;
    public ShortVideoPagerAdapter pagerAdapter;
    /**
     * Built in initArguments and given to the pager adapter. onEvent compares incoming event tags
     * against it.
     */
    public String pageTag;

    /**
     * Stores the type as Serializable under "type", which initArguments reads back.
     */
    public static ShortVideoFragment newInstance(StaticUtil.ShortVideoFragment.TYPE type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void onFirstUserVisible() {

    }

    public void onInit() {

    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        initArguments();
    }

    public final void initArguments() {
        // The class name plus the current time in milliseconds. It must be built before
        // setupViewPager, because the adapter is constructed with it.
        pageTag = getClass().getName() + System.currentTimeMillis();
        // Defaults to NEW_PAGE when the fragment has no arguments.
        StaticUtil.ShortVideoFragment.TYPE type = StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE;
        if (getArguments() != null) {
            type = (StaticUtil.ShortVideoFragment.TYPE) getArguments().getSerializable("type");
        }
        setupViewPager();
    }

    public final void setupViewPager() {
        // Index 0 is hot and index 1 is follow, so position 1 in onPageSelected means the follow
        // tab.
        String tabTitles[] = {"热门", "关注"};
        pagerAdapter = new ShortVideoPagerAdapter(getChildFragmentManager(), tabTitles, pageTag);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    redPointView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onUserInvisible() {
        // When the fragment is hidden, asks the adapter to refresh whichever page is currently
        // shown.
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.refreshPage(viewPager.getCurrentItem());
        }
    }

    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {
            int leftColor, tabTextColor, tabBottomColor;
            // With no module, a default config is built. Back finishes the activity only if the
            // fragment is attached. The selected text and the indicator use the app's main color,
            // and unselected text is #222222. The right side has one publish-video entry that
            // opens the photo picker first.
            if (module == null) {
                module = new Module();
                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);

                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
                String color = ConfigHelper.getColorMain(mContext);
                leftColor = Color.parseColor(color);
                tabTextColor = Color.parseColor("#222222");
                tabBottomColor = Color.parseColor(color);
                Right right = new Right();
                List<Entrance> entrances = new ArrayList<>();
                Entrance entrance = new Entrance();
                entrance.setIcon("icon_pai_publish_video");
                entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://paipublishvideo?photo_first=true");
                entrance.setTintColor("#666666");
                entrances.add(entrance);
                right.setFlat_entrances(entrances);
                module.setRight(right);
            } else {
                // With a module, selected text and the indicator use the center title_color.
                // Unselected text is that color passed through getAlphaColor with 0.7f.
                // title_color must be a string that Color.parseColor can parse.
                String titleColor = module.getCenter().getTitle_color();
                leftColor = Color.parseColor(titleColor);
                tabTextColor = ColorUtils.INSTANCE.getAlphaColor(leftColor, 0.7f);
                tabBottomColor = Color.parseColor(module.getCenter().getTitle_color());
            }
            mainTabBar.setConfig(module);

            View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_short_video_top, null, false);
            PagerSlidingTabStrip tabStrip = tabView.findViewById(R.id.tabLayout);
            redPointView = tabView.findViewById(R.id.imv_red_point);
            tabStrip.setUnselectTextColor(tabTextColor);
            tabStrip.setTextColor(leftColor);
            tabStrip.setIndicatorColor(tabBottomColor);
            // Binds the strip to the pager built in setupViewPager, so the pager's adapter must be
            // set by then.
            tabStrip.setViewPager(viewPager);
            // The tab area is 160 dp wide, fills the bar's height and is centered.
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(mContext, 160),
                    LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            mainTabBar.addCenterView(tabView, params);
        }
    }

    public void onRefreshView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only events whose tag equals this instance's pageTag and whose type is 1 show the red dot.
     * Other events are ignored.
     */
    public void onEvent(ShortVideoEvent event) {
        if (pageTag.equals(event.getTag())) {
            if (event.getType() == 1) {
                redPointView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * A user info change refreshes the tab bar.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }
}
