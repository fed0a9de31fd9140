/*
 * Opens the tag screen for a topic when a view is tapped, passing the topic id as a string extra
 * named "tag_id".
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.activity.Pai.PaiTagActivity;

public class TopicItemOnClickListener implements View.OnClickListener {

    private int mTopicId;
    private Context mContext;

    public TopicItemOnClickListener(Context context, int topicId) {
        this.mContext = context;
        this.mTopicId = topicId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, PaiTagActivity.class);
        // The id is sent as text, for example 7 becomes "7"; unlike the user listener, there is no
        // check for zero.
        intent.putExtra("tag_id",""+ mTopicId);
        mContext.startActivity(intent);
    }

}
