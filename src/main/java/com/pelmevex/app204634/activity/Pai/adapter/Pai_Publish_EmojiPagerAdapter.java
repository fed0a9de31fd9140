/*
 * Supplies emoji-picker pages to a ViewPager, creating a new Pai_Publish_EmojiPageFragment for
 * each page index with 0 as the second argument.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.fragment.pai.Pai_Publish_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Pai_Publish_EmojiPagerAdapter extends FragmentPagerAdapter {

    public Pai_Publish_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Pai_Publish_EmojiPageFragment getItem(int position) {
        return new Pai_Publish_EmojiPageFragment(position, 0);
    }

    /**
     * Equals ceil(n / 20) for n emojis of type 0: 45 gives (44 + 20) / 20 = 3 pages, 40 gives 59 /
     * 20 = 2, and 0 gives 19 / 20 = 0 pages.
     */
    @Override
    public int getCount() {
        // 20 emojis per page, rounded up
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

}
