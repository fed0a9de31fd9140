/*
 * Supplies view pager pages from a titles array. The page count and each tab title come from that
 * array. Position 0 yields a PaiTopicRankFragment and every other position a PaiNewTopicFragment
 * with its toolbar hidden. destroyItem also removes the fragment through its own fragment manager
 * after the standard teardown.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app204634.fragment.pai.PaiNewTopicFragment;
import com.pelmevex.app204634.fragment.pai.PaiTopicRankFragment;

public class PaiTopciSquareAdapter extends FragmentStatePagerAdapter {
    public String[] titles;

    public PaiTopciSquareAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The pager passes back the object that getItem returned, so the cast holds; the separate
        // committed transaction drops the fragment from its manager.
        Fragment fragment = (Fragment) object;
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Fragment topicRankFragment = new PaiTopicRankFragment();
            return topicRankFragment;
        } else {
            Fragment paiNewTopicFragment = new PaiNewTopicFragment();
            ((PaiNewTopicFragment) paiNewTopicFragment).hideToolbar();
            return paiNewTopicFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs one entry per page; getCount uses its length, so the pager only asks for
        // positions in range.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
