/*
 * Binds the fragment's eight public view fields to views in the inflated layout and sets them back
 * to null on unbind. Because findOptionalViewAsType is used, a view missing from the layout leaves
 * its field null instead of throwing. The string passed with each lookup names the field in lookup
 * error messages.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class PaiTopicFragment_ViewBinding implements Unbinder {
    public PaiTopicFragment target;

    @UiThread
    public PaiTopicFragment_ViewBinding(PaiTopicFragment target, View source) {
        // The target is kept so unbind can clear the same fragment's fields.
        this.target = target;

        target.rel_search_topic = Utils.findOptionalViewAsType(source, R.id.rel_search_topic, "field 'rel_search_topic'", RelativeLayout.class);
        target.swiperefreshlayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field rel_search is bound to the layout id rlSearch, not to an id of the same name.
        target.rel_search = Utils.findOptionalViewAsType(source, R.id.rlSearch, "field 'rel_search'", RelativeLayout.class);
        target.tv_search = Utils.findOptionalViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.et_topic = Utils.findOptionalViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
        target.imv_clear = Utils.findOptionalViewAsType(source, R.id.imv_clear, "field 'imv_clear'", ImageView.class);
        target.search_recyclerView = Utils.findOptionalViewAsType(source, R.id.search_recyclerView, "field 'search_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiTopicFragment target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_search_topic = null;
        target.swiperefreshlayout = null;
        target.recyclerView = null;
        target.rel_search = null;
        target.tv_search = null;
        target.et_topic = null;
        target.imv_clear = null;
        target.search_recyclerView = null;
    }
}
