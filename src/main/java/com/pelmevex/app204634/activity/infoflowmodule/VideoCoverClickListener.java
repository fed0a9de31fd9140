/*
 * Opens the paid-video detail page for one grid cell when it is tapped. The item's id is converted
 * to a string, and the page is launched from the list adapter's context.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app204634.fragment.video.PayContentVideoDetailActivity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;

public class VideoCoverClickListener implements View.OnClickListener {
    public final ContentPayVideoInfo info;
    public final PayVideoListAdapter adapter;

    public VideoCoverClickListener(PayVideoListAdapter adapter, ContentPayVideoInfo item) {
        this.adapter = adapter;
        info = item;
    }

    @Override
    public void onClick(View v) {
        PayContentVideoDetailActivity.naveToActivity(PayVideoListAdapter.getAdapterContext(adapter), "" + info.getId());
    }
}
