/*
 * Attaches dismiss handling to the scroll hint layout when its ViewStub inflates. On dismiss, it
 * hides the stub and stores false under show_video_scroll_hint. It then asks the fragment to
 * prepare the video for the holder and position captured at construction.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;
import android.view.ViewStub;

import com.pelmevex.app204634.fragment.pai.adapter.PaiDetailVideoAdapter;
import com.pelmevex.app204634.wedgit.HintGestureDetectLayout;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HintInflateListener implements ViewStub.OnInflateListener {

    public final PaiDetailVideoAdapter.VideoViewHolder holder;
    public final PaiDetailVideoFragment fragment;
    public final int position;

    public HintInflateListener(PaiDetailVideoFragment fragment, PaiDetailVideoAdapter.VideoViewHolder holder, int position) {
        this.fragment = fragment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // The inflated root must be a HintGestureDetectLayout, or this cast throws.
        HintGestureDetectLayout hintLayout = (HintGestureDetectLayout) inflated;
        hintLayout.setOnDismissListener(new HintDismissListener());
    }

    /**
     * Non-static so that it can use the outer listener's holder, fragment and position.
     */
    public class HintDismissListener implements HintGestureDetectLayout.OnDismissListener {
        @Override
        public void onDismiss() {
            holder.scrollHintStub.setVisibility(View.GONE);
            SpUtils.getInstance().putBoolean("show_video_scroll_hint", false);
            fragment.prepareVideo(holder, position);
        }
    }
}
