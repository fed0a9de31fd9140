/*
 * Click handler for the failed view shown after an unexpected result code. It reloads page 1 with
 * the activity's current tag id.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;

public class OtherRetryListener implements View.OnClickListener {
    public final TagDetailCallback callback;

    public OtherRetryListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.paiTagActivity.getHeardViewPageTabData(1, callback.paiTagActivity.tagId);
    }
}
