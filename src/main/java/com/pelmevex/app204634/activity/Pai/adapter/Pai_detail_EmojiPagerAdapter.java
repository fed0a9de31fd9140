/*
 * Splits the type-0 emoji list into pages, with one fragment per page index.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app204634.fragment.pai.Pai_Detail_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Pai_detail_EmojiPagerAdapter extends FragmentPagerAdapter {

    @Override
    public int getCount() {
        // Rounds n / 20 up: 41 entries give (41 - 1 + 20) / 20 = 3 pages, 40 give 2, and none give
        // 0.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

    @Override
    public Pai_Detail_EmojiPageFragment getItem(int index) {
        return new Pai_Detail_EmojiPageFragment(index, 0);
    }

    public Pai_detail_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
