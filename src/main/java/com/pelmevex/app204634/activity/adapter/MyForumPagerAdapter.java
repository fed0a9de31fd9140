/*
 * Supplies two tabbed pages. Position 0 creates a fresh published-posts fragment, every other
 * position creates a replies fragment, and the page count comes from the length of titles.
 */
package com.pelmevex.app204634.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.pelmevex.app204634.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app204634.activity.My.myforums.MyReplyForumListFragment;

/**
 * 我的帖子页：第 0 页是发帖，第 1 页是回帖
 */
public class MyForumPagerAdapter extends FragmentPagerAdapter {
    public String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MyPublishForumListFragment();
        }
        // Every position past 0 lands here, so titles longer than two would repeat the replies
        // page.
        return new MyReplyForumListFragment();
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
