/*
 * Click handler for the empty-state view. It reloads page 1 of the tag, reading the tag id from
 * the activity rather than from the callback.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;

public class EmptyRetryListener implements View.OnClickListener {
    public final TagDetailCallback callback;

    public EmptyRetryListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.paiTagActivity.getHeardViewPageTabData(1, callback.paiTagActivity.tagId);
    }
}
