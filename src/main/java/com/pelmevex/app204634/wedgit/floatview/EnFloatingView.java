/*
 * Builds the floating publish ball by inflating its binding straight into this view. The inflated
 * children are exposed as public fields for callers to update, and dragging and edge snapping come
 * from FloatingMagnetView.
 */
package com.pelmevex.app204634.wedgit.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RTextView;
import com.pelmevex.app204634.databinding.LayoutPublishFloatviewBinding;
import com.pelmevex.app204634.wedgit.sectorprogressview.ColorfulRingProgressView;

/**
 * The floating ball of a publish in progress: the cover of what is uploading, a progress ring,
 * the number of tasks, and a failure mark.
 */
public class EnFloatingView extends FloatingMagnetView {

    public final RImageView image_bg;
    public final ColorfulRingProgressView progress_floatview;
    public final RTextView tv_number;
    public final LinearLayout ll_failed;

    public EnFloatingView(Context context) {
        super(context, null);
        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        LayoutPublishFloatviewBinding binding = LayoutPublishFloatviewBinding.inflate(LayoutInflater.from(context), this, true);
        image_bg = binding.imageBg;
        progress_floatview = binding.progressFloatview;
        tv_number = binding.tvNumber;
        ll_failed = binding.llFailed;
    }
}
