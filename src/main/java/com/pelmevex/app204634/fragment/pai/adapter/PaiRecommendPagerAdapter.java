/*
 * Supplies two fragment pages, the latest feed at position 0 and the followed feed at position 1.
 * Each fragment is created on its first request and the same instance is returned afterwards. Page
 * titles are read from the public titles list, which must hold at least two entries before the
 * pager asks for a title.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.fragment.pai.PaiFriendDynamicFragment;
import com.pelmevex.app204634.fragment.pai.PaiLastedDynamicFragment;

import java.util.List;

public class PaiRecommendPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    //关注
    public PaiFriendDynamicFragment friendFragment;
    //最新
    public PaiLastedDynamicFragment lastedFragment;

    public PaiRecommendPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                if(lastedFragment == null){
                    lastedFragment = new PaiLastedDynamicFragment();
                }
                return lastedFragment;
            case 1:
                if(friendFragment == null){
                    friendFragment = new PaiFriendDynamicFragment();
                }
                return friendFragment;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two cases in getItem; any other position there returns
        // null.
        return 2;
    }
}
