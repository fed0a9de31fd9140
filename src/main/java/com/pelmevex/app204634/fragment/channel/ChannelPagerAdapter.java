/*
 * Supplies one column fragment per tab to a ViewPager. Each fragment is created through ColumnUtil
 * the first time it is asked for and cached by column id, so a page asked for again reuses it.
 * updateTabs swaps the tab list, and because getItemPosition always reports POSITION_NONE, the
 * pager drops and re-asks every page. currentPosition, set by the owner, chooses which page's
 * content height getTopOffset reports, and release empties both the cache and the tabs.
 */
package com.pelmevex.app204634.fragment.channel;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app204634.base.BaseColumnFragment;
import com.pelmevex.app204634.util.ColumnUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a channel's tabs: one column page per tab, built from the tab's column type inside the
 * channel, with the channel's auth.
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<ColumnEditEntity> tabs = new ArrayList<>();
    /**
     * Keyed by column id rather than position, so after updateTabs a tab that keeps its id gets
     * its existing fragment back at its new position.
     */
    private SparseArray<BaseColumnFragment> fragments = new SparseArray<>();
    private int channelId;
    private boolean isTopLevel;
    private ChannelAuthEntity authEntity;
    private AppBarLayout appBarLayout;
    private String meetFilterData;
    private int defaultPosition = 0;
    private int currentPosition = 0;
    private boolean initial = true;

    public ChannelPagerAdapter(FragmentManager fm, List<ColumnEditEntity> tabs, int channelId, boolean isTopLevel) {
        super(fm);
        if (tabs != null) {
            // The tabs are copied into this list, so later changes to the caller's list do not
            // reach the pager until updateTabs.
            this.tabs.addAll(tabs);
        }
        this.channelId = channelId;
        this.isTopLevel = isTopLevel;
    }

    @Override
    public Fragment getItem(int position) {
        BaseColumnFragment fragment = fragments.get(tabs.get(position).getCol_id());
        if (fragment == null) {
            ColumnEditEntity tab = tabs.get(position);
            // Built with the authEntity and appBarLayout held at this moment; setting them later
            // does not reach fragments already cached.
            fragment = ColumnUtil.initFragment(tab.getCol_type(), tab.getCol_id(), tab.getCol_name(), tab.getCol_extra(), channelId, true, authEntity);
            fragment.parentAppbarLayout = appBarLayout;
            fragments.put(tab.getCol_id(), fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getCol_name();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tabs can be replaced by updateTabs, so pages are looked up again.
        return POSITION_NONE;
    }

    public List<ColumnEditEntity> getTabs() {
        return tabs;
    }

    public void updateTabs(List<ColumnEditEntity> newTabs) {
        tabs.clear();
        // newTabs must not be null, because unlike the constructor this has no null check.
        tabs.addAll(newTabs);
        notifyDataSetChanged();
    }

    public void setMeetFilterData(String meetFilterData) {
        this.meetFilterData = meetFilterData;
    }

    public void setAuthEntity(ChannelAuthEntity authEntity) {
        this.authEntity = authEntity;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        // Also moves currentPosition, so getTopOffset reports the default page until
        // setCurrentPosition is called.
        this.currentPosition = defaultPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    /**
     * Height of the shown page's content, which the channel's app bar behaviour adds under the
     * header; 0 while that page is not built.
     */
    public int getTopOffset() {
        // An index outside the tabs, for example currentPosition 3 with three tabs, gives 0
        // instead of throwing.
        if (currentPosition < 0 || currentPosition >= tabs.size()) {
            return 0;
        }
        BaseColumnFragment fragment = fragments.get(tabs.get(currentPosition).getCol_id());
        return fragment == null ? 0 : fragment.getContentHeight();
    }

    public void release() {
        // After this getCount is 0, and every page must be built again from new tabs.
        fragments.clear();
        tabs.clear();
    }
}
