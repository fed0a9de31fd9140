/*
 * Builds one ForumPlateTabFragment per board tab from the shared forum, type and sort ids. Each
 * created fragment is remembered by position so that refreshPage can reach it later.
 */
package com.pelmevex.app204634.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.fragment.forum.ForumPlateTabFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page per tab of a board; each page lists the board's threads of that tab.
 */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {
    public String forumId;
    public int typeId;
    public int sortId;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Only getItem fills this map, so a position the pager has not created yet has no entry. A
     * later getItem for the same position replaces the entry.
     */
    public Map<Integer, ForumPlateTabFragment> fragments = new HashMap<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String forumId, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fm);
        this.forumId = forumId;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages differ only by their tab's id; forumId, typeId and sortId are the same for every
        // page.
        ForumPlateTabFragment fragment = ForumPlateTabFragment.newInstance(forumId, typeId, tabs.get(position).getTab_id(), sortId);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null tab list yields an empty pager.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /**
     * Reloads the page at position from its first page.
     */
    public void refreshPage(int position) {
        ForumPlateTabFragment fragment = fragments.get(position);
        if (fragment != null) {
            fragment.refresh();
        }
    }
}
