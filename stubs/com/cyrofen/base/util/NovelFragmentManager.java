// Stand-in for the maker's NovelFragmentManager, the novel entry of the closed Pangolin (CSJ) content SDK (not served here): the
// novel fragment it hands out is empty, so no book is shown.
package com.cyrofen.base.util;

import androidx.fragment.app.Fragment;

public class NovelFragmentManager {

    private static final NovelFragmentManager INSTANCE = new NovelFragmentManager();

    public static NovelFragmentManager getInstance() {
        return INSTANCE;
    }

    public Fragment getNovelFragment() {
        return new Fragment();
    }
}
