/*
 * Binds BlendFragment's mRecyclerView field to the RecyclerView with that id under the given root,
 * failing if the view is missing or of another type, and clears the field again on unbind.
 */
package com.pelmevex.app204634.fragment.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class BlendFragment_ViewBinding implements Unbinder {
    private BlendFragment target;

    @UiThread
    public BlendFragment_ViewBinding(BlendFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlendFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
