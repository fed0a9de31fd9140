/*
 * Splits the type-0 emoji set into pages of 20 and creates one Forum_Publish_EmojiPageFragment per
 * page, each given its page index and type 0.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.fragment.forum.Forum_Publish_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Forum_Publish_EmojiPagerAdapter extends FragmentPagerAdapter {

    @Override
    public int getCount() {
        // This is the ceiling of n / 20. For example, 45 emojis gives (45 - 1 + 20) / 20 = 3
        // pages.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

    public Forum_Publish_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Forum_Publish_EmojiPageFragment getItem(int i) {
        return new Forum_Publish_EmojiPageFragment(i, 0);
    }
}
