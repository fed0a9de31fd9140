/*
 * Applies a search response for one page to the fragment's search adapter, footer and searchNoMore
 * flag, and shows the failure view with a retry when page 1 fails.
 */
package com.pelmevex.app204634.fragment.pai;

import com.pelmevex.app204634.entity.pai.PaiSearchTopicEntity;

import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;

public class SearchCallback extends ResultCallback<PaiSearchTopicEntity> {
    final PaiTopicFragment fragment;
    final int page;

    public SearchCallback(PaiTopicFragment fragment, int page) {

        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(PaiSearchTopicEntity paiSearchTopicEntity) {
        super.onSuccess(paiSearchTopicEntity);
        try {
            if (paiSearchTopicEntity.getRet() == 0) {
                int count = paiSearchTopicEntity.getData().size();
                // Page 1 replaces the old results, so they are cleared before the new items are
                // added.
                if (page == 1) {
                    fragment.searchAdapter.clear();
                    if (count == 0)
                        fragment.searchAdapter.updateFooter(2);
                }
                // A non-empty page reopens scroll paging, and an empty one closes it.
                if (count > 0) {
                    fragment.searchAdapter.updateFooter(1);
                    fragment.searchNoMore = false;
                } else {
                    fragment.searchAdapter.updateFooter(2);
                    fragment.searchNoMore = true;
                }
                // New items are appended at the adapter's current item count.
                fragment.searchAdapter.addItems(paiSearchTopicEntity.getData(), fragment.searchAdapter.getItemCount());
                fragment.updateRankFooter(paiSearchTopicEntity.getData().size());
                // Fewer than five items forces footer state 2 while paging stays open; for
                // example, 3 items set state 1, then state 2.
                if (count < 5)
                    fragment.searchAdapter.updateFooter(2);
            } else {
                fragment.searchAdapter.updateFooter(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        // Hides the keyboard once a request finishes if the input is blank after trimming.
        if (StringUtils.isEmpty(fragment.et_topic.getText().toString().trim()))
            fragment.hideKeyboard();
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onError(Request request, Exception e, int ret) {
        fragment.searchAdapter.updateFooter(3);
        if (page == 1) {
            // Only a failed page 1 shows the failure view, whose retry repeats this page with the
            // current text.
            fragment.loadingView.showFailed(false, ret);
            fragment.loadingView.setOnFailedClickListener(new RetryClickListener(SearchCallback.this));
        }


    }
}
