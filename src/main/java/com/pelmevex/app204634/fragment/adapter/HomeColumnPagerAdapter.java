/*
 * Maps pager positions to fragments through the column list. A position gives a column, and the
 * column's col_id is the key into the fragment map. The caller supplies both collections in one
 * setData call. Scroll and cache calls are forwarded to pages that are BaseHomeFragments.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app204634.base.BaseHomeFragment;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the home columns: one page per column, in the order of the column list, each
 * page being the fragment stored under the column id.
 */
public class HomeColumnPagerAdapter extends FragmentStatePagerAdapter {
    private SparseArray<Fragment> mFragments = new SparseArray<>();
    private List<ColumnEditEntity> mColumns = new ArrayList<>();

    public HomeColumnPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both collections are kept as given, not copied, and the pager is told to rebuild.
     */
    public void setData(SparseArray<Fragment> fragments, List<ColumnEditEntity> columns) {
        this.mFragments = fragments;
        this.mColumns = columns;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A column whose col_id has no fragment in the map yields null.
        return mFragments.get(mColumns.get(position).getCol_id());
    }

    @Override
    public int getCount() {
        return mColumns == null ? 0 : mColumns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mColumns.get(position).getCol_name();
    }

    /**
     * Returning POSITION_NONE makes the pager drop and re-request every page on each
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        // Pages follow the column list, which the column editor reorders.
        return POSITION_NONE;
    }

    public void fastScrollToTop(int position) {
        // An out-of-range position, or a page that is not a BaseHomeFragment, is ignored.
        Fragment fragment = getCount() > position ? getItem(position) : null;
        if (fragment instanceof BaseHomeFragment) {
            ((BaseHomeFragment) fragment).fastScrollToTop();
        }
    }

    public void scrollToTop(int position) {
        Fragment fragment = getCount() > position ? getItem(position) : null;
        if (fragment instanceof BaseHomeFragment) {
            ((BaseHomeFragment) fragment).scrollToTop();
        }
    }

    public void cleanCache() {
        // Walks every fragment in the map, including any whose column is no longer in the list.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.valueAt(i) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) mFragments.valueAt(i)).cleanCache();
            }
        }
    }
}
