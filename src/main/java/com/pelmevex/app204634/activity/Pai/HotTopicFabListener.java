/*
 * Shows the activity's photo floating button when the hot-topic list scrolls up and hides it when
 * the list scrolls down.
 */
package com.pelmevex.app204634.activity.Pai;

import com.pelmevex.app204634.fragment.pai.Pai_Topic_HotFragment;

public class HotTopicFabListener implements Pai_Topic_HotFragment.HotTopicScrollListener {
    public final TagDetailCallback callback;

    public HotTopicFabListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollUp() {
        // The button field is null once the view binding has been unbound, so scroll events after
        // that change nothing.
        if (callback.paiTagActivity.icon_pai_photo != null) {
            callback.paiTagActivity.icon_pai_photo.show();
        }
    }

    @Override
    public void onScrollDown() {
        if (callback.paiTagActivity.icon_pai_photo != null) {
            callback.paiTagActivity.icon_pai_photo.hide();
        }
    }
}
