// Stand-in for the maker's NovelManager, the novel entry of the closed Pangolin (CSJ) content SDK (not served here): no book
// is ever read through it, so the reading records it reports are an empty list.
package com.cyrofen.base.util;

import com.cyrofen.base.entity.NovelReadItem;
import com.cyrofen.base.wedgit.listener.NovelCallback;

import java.util.ArrayList;
import java.util.List;

public class NovelManager {

    private static final NovelManager INSTANCE = new NovelManager();

    public static NovelManager getInstance() {
        return INSTANCE;
    }

    public void getReadRecords(NovelCallback<List<NovelReadItem>> callback) {
        callback.onResult(new ArrayList<NovelReadItem>());
    }
}
