/*
 * Retries a search with the failed callback's page and the input's current text.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    private final SearchCallback callback;

    public RetryClickListener(SearchCallback searchCallback) {
        this.callback = searchCallback;
    }

    @Override
    public void onClick(View v) {
        String keyword = "";
        keyword += callback.fragment.et_topic.getText().toString();
        callback.fragment.searchTopics(callback.page, keyword);
    }
}
