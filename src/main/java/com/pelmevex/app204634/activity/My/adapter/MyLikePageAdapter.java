/*
 * Feeds a three-tab pager: likes received, likes given, and mutual likes. The number of pages
 * comes from the titles array, so that array must have one title per page.
 */
package com.pelmevex.app204634.activity.My.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.pelmevex.app204634.fragment.my.LikeEachOtherFragment;
import com.pelmevex.app204634.fragment.my.LikeMeFragment;
import com.pelmevex.app204634.fragment.my.MeLikeFragment;

/**
 * 喜欢我的、我喜欢的、相互喜欢三页
 */
public class MyLikePageAdapter extends FragmentPagerAdapter {
    public String[] titles;

    public MyLikePageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and position 1 get their own fragments. Every position from 2 upward gets a
        // LikeEachOtherFragment, so a titles array longer than three repeats that page.
        if (position == 0) {
            return new LikeMeFragment();
        } else if (position == 1) {
            return new MeLikeFragment();
        }
        return new LikeEachOtherFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
