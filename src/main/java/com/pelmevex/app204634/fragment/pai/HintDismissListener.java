/*
 * Handles dismissal of the video scroll hint: hides the hint stub, stores false under
 * show_video_scroll_hint, then prepares the video of the holder and position held by the paired
 * HintInflateListener.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import com.pelmevex.app204634.wedgit.HintGestureDetectLayout;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HintDismissListener implements HintGestureDetectLayout.OnDismissListener {

    public final HintInflateListener inflateListener;


    public HintDismissListener(HintInflateListener inflateListener) {
        this.inflateListener = inflateListener;
    }

    @Override
    public void onDismiss() {
        inflateListener.holder.scrollHintStub.setVisibility(View.GONE);


        SpUtils.getInstance().putBoolean("show_video_scroll_hint", false);

        // Playback is prepared only after the hint is hidden and the flag is saved.
        inflateListener.fragment.prepareVideo(inflateListener.holder, inflateListener.position);
    }
}
