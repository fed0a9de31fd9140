/*
 * Serves three fixed tabs to a ViewPager. Positions 0, 1 and 2 map to the dynamic, hot and
 * activity fragments held in public fields, and the titles come from pageTitles. The fields and
 * pageTitles must be assigned before the pager queries the adapter.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app204634.fragment.home.HomeActivityFragment;
import com.pelmevex.app204634.fragment.home.HomeDynamicFragment;
import com.pelmevex.app204634.fragment.home.HomeHotFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    public String[] pageTitles;
    public HomeDynamicFragment dynamicFragment;
    public HomeHotFragment hotFragment;
    public HomeActivityFragment activityFragment;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the parent's own teardown, the fragment is also removed in a new transaction on
        // its FragmentManager, and that transaction is committed.
        super.destroyItem(container, position, object);
        FragmentTransaction trans = ((Fragment) object).getFragmentManager().beginTransaction();
        trans.remove((Fragment) object);
        trans.commit();
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return dynamicFragment;
            case 1:
                return hotFragment;
            case 2:
                return activityFragment;
            default:
                // Any out-of-range position falls back to the dynamic fragment.
                return dynamicFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageTitles needs at least three entries because getCount reports 3. For example,
        // position 2 reads pageTitles[2].
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }

    protected HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
