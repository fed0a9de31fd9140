/*
 * Click handler for the failed-load view. It requests page 1 again with the tag id stored in the
 * callback that created this listener.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;

public class FailedRetryListener implements View.OnClickListener {
    public final TagDetailCallback callback;

    public FailedRetryListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.paiTagActivity.getHeardViewPageTabData(1, callback.tagId);
    }
}
