/*
 * Serves one PaiActiveFragment per subscription tab to a ViewPager, all created up front, with tab
 * names as page titles. Position i maps to tabs[i] and to the fragment built from its tab id.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app204634.fragment.pai.PaiActiveFragment;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

public class PaiSubscribePageAdapter extends FragmentStatePagerAdapter {
    public List<PaiActiveFragment> fragments = new ArrayList<>();
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public PaiSubscribePageAdapter(FragmentManager fm, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        super(fm);
        this.tabs = tabs;
        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : this.tabs) {
            // Fragments are created in tab order, so getCount and getPageTitle line up with the
            // same indexes.
            fragments.add(PaiActiveFragment.newInstance(tab.getTab_id()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            // Any exception from restoring saved pager state is printed and not rethrown.
            super.restoreState(state, loader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 销毁时同时移除对应的Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        Fragment fragment = (Fragment) object;
        // The removal runs through the fragment's own FragmentManager after the superclass has
        // handled the page.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }
}
