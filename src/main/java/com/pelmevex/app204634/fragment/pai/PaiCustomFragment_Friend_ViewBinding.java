/*
 * Looks up PaiCustomFragment_Friend's RecyclerView by resource id and assigns it to the target's
 * field; unbind clears it and throws if called twice.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class PaiCustomFragment_Friend_ViewBinding implements Unbinder {
    public PaiCustomFragment_Friend target;

    @UiThread
    public PaiCustomFragment_Friend_ViewBinding(PaiCustomFragment_Friend target, View source) {
        this.target = target;

        // Throws if R.id.recyclerView is absent or not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiCustomFragment_Friend target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
