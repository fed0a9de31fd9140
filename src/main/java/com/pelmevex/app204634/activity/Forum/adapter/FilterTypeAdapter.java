/*
 * Pages a list of views, one per category, and titles each page with the string at the same index
 * in titles, so both lists must line up by position.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.view.View;

import com.pelmevex.app204634.activity.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * 分类筛选的分页，每页一个分类，标题为分类名
 */
public class FilterTypeAdapter extends ViewPagerAdapter {
    public List<String> titles;

    public FilterTypeAdapter(List<View> views, List<String> titles) {
        super(views);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
