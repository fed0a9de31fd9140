/*
 * Binds AlbumFragment's list view to the layout view with id lv_ablum; findRequiredViewAsType
 * fails if that view is missing or is not a RecyclerView. unbind clears both the target and the
 * field.
 */
package com.pelmevex.app204634.fragment.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    public AlbumFragment target;

    @UiThread
    public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ablum, "field 'mListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
