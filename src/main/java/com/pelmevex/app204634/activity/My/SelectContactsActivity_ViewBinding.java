/*
 * Connects each view field of SelectContactsActivity to its view in the layout and sends clicks on
 * five of them to the activity's onClick; unbind undoes all of this. The constructor finds every
 * view under the given source view. Butter Knife's required lookups throw if a view is missing or
 * has the wrong type. Each clickable view is also kept in its own field so unbind can detach its
 * listener later.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.IndexableListView;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as a one-shot guard: a second unbind finds null and throws.
     */
    public SelectContactsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    public View llSearchView;
    public View btnBackView;
    public View cancelView;
    public View completeView;
    public View expandView;

    @UiThread
    public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
        // The one-argument form searches the window's decor view, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing or
        // mistyped.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.ilvContent = Utils.findRequiredViewAsType(source, R.id.ilv_content, "field 'ilvContent'", IndexableListView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'completeTv' and method 'onClick'");
        target.completeTv = Utils.castView(view, R.id.tv_complete, "field 'completeTv'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.bottomRv = Utils.findRequiredViewAsType(source, R.id.rv_st_bottom, "field 'bottomRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'BottomExpandIv' and method 'onClick'");
        target.BottomExpandIv = Utils.castView(view, R.id.iv_expand, "field 'BottomExpandIv'", ImageView.class);
        expandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectContactsActivity target = this.target;
        // Guards against a second unbind, because the fields below would already be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.toolbar = null;
        target.btnBack = null;
        target.ilvContent = null;
        target.rlSearch = null;
        target.etSearchContent = null;
        target.recyclerView = null;
        target.cancel = null;
        target.completeTv = null;
        target.bottomRv = null;
        target.BottomExpandIv = null;

        // Listeners are removed so the views stop holding anonymous listeners that reference the
        // activity.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
