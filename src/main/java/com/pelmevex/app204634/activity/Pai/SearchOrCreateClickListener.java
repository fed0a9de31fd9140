/*
 * Retry click handler for a failed topic search: it searches again for the page the failed
 * callback asked for, using whatever text the search field holds now.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;

public class SearchOrCreateClickListener implements View.OnClickListener {
    public final TopicLoadCallback callback;

    public SearchOrCreateClickListener(TopicLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String searchKey = "" + callback.activity.et_searchornewtopic.getText().toString();
        Pai_Publish_ChooseTopicActivity.searchTopics(callback.activity, callback.page, searchKey);
    }
}
