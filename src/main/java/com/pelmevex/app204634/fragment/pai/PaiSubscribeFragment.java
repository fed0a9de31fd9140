/*
 * Switches between two child fragments, 24h activity and total activity, under a two-tab
 * TabLayout. initTabs creates the tabs and the 24h fragment and subscribes to the bus;
 * initTabListener then hides the outgoing fragment and shows the selected one in the same
 * container, creating the total fragment on its first selection. Once added, both stay attached
 * and are only hidden or shown, so each keeps its state across switches. A SubscribeEvent selects
 * the first tab, and the bus subscription ends with the view.
 */
package com.pelmevex.app204634.fragment.pai;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import com.pelmevex.app204634.event.SubscribeEvent;

public class PaiSubscribeFragment extends BaseFragment {
    @BindView(R.id.subscribe_tabLayout)
    public TabLayout subscribe_tabLayout;

    /**
     * Tab order matters: position 0 maps to the 24h fragment and position 1 to the total fragment
     * in onTabSelected.
     */
    public final String[] tabTitles = {"24h活跃度", "总活跃度"};

    public TabLayout.Tab defaultTab;

    public FragmentManager fragmentManager;
    public Pai24hActiveFragment activeFragment24h = null;
    public PaiTotalActiveFragment totalActiveFragment;

    /**
     * Records the shown position, 0 or 1.
     */
    public int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paisubscribe;
    }

    @Override
    public void init() {
        initTabs();
        initTabListener();
    }

    /**
     * 初始化tab标题
     */
    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            subscribe_tabLayout.addTab(subscribe_tabLayout.newTab().setText(tabTitles[i]));
        }

        defaultTab = subscribe_tabLayout.getTabAt(0);

        // The child fragment manager ties these fragments to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();
        if (activeFragment24h == null) {
            activeFragment24h = new Pai24hActiveFragment();
            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, activeFragment24h).commit();
        } else {
            if (totalActiveFragment != null)
                fragmentManager.beginTransaction().hide(totalActiveFragment).commit();
            fragmentManager.beginTransaction().show(activeFragment24h).commit();
            currentTab = 0;
        }

        //注册事件
        MyApplication.getBus().register(this);
    }

    // 注销事件
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(SubscribeEvent event) {
        // Selecting tab 0 runs onTabSelected only if another tab is current; reselecting goes to
        // the empty onTabReselected.
        defaultTab.select();
    }

    /**
     * 初始化tab选择事件
     */
    public final void initTabListener() {
        subscribe_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        if (totalActiveFragment != null)
                            fragmentManager.beginTransaction().hide(totalActiveFragment).commit();

                        if (activeFragment24h == null)
                            fragmentManager.beginTransaction()
                                    .add(R.id.fragment_participate_container, activeFragment24h).commit();
                        else
                            fragmentManager.beginTransaction().show(activeFragment24h).commit();
                        currentTab = 0;
                        break;

                    case 1:
                        // Each switch commits separate hide and show transactions through the
                        // manager stored in initTabs, so initTabs must run first.
                        if (activeFragment24h != null) {
                            fragmentManager.beginTransaction().hide(activeFragment24h).commit();
                        }

                        if (totalActiveFragment == null) {
                            totalActiveFragment = new PaiTotalActiveFragment();
                            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, totalActiveFragment).commit();
                        } else
                            fragmentManager.beginTransaction().show(totalActiveFragment).commit();

                        currentTab = 1;
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
