package com.pelmevex.app204634.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.DragOutLayout;

import butterknife.internal.Utils;

/**
 * Looks up seven PaiDetailVideoFragment views by resource id (list, back and share frames, top
 * bar, content frame, progress bar and drag-out layout) and assigns them to the fragment's fields.
 * unbind clears them all.
 */
public class PaiDetailVideoFragment_ViewBinding implements Unbinder {
    public PaiDetailVideoFragment target;

    @UiThread
    public PaiDetailVideoFragment_ViewBinding(PaiDetailVideoFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist in source with the stated type, and throws
        // otherwise, naming the field in the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.dragOutLayout = Utils.findRequiredViewAsType(source, R.id.dragOutLayout, "field 'dragOutLayout'", DragOutLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and then nulled before the fields are cleared. A second
        // unbind therefore finds null and throws instead of clearing twice.
        PaiDetailVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's view fields are all null, so code touching them after unbind
        // must check for null.
        target.recyclerView = null;
        target.flBack = null;
        target.flShare = null;
        target.llTop = null;
        target.flContent = null;
        target.progressBar = null;
        target.dragOutLayout = null;
    }
}
