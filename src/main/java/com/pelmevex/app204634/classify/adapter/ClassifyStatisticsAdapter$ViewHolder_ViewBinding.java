/*
 * Generated ButterKnife binder for ClassifyStatisticsAdapter.ViewHolder. The constructor looks up
 * the ten child views of an inflated statistics row by id and stores them in the holder's public
 * fields, and unbind() sets them back to null. It is the binder that ButterKnife.bind, called in
 * the holder's constructor, uses for that holder, so this lookup runs once per created holder.
 */
package com.pelmevex.app204634.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.RollingNumberTextView;

import butterknife.internal.Utils;

public class ClassifyStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is non-null from construction until the first unbind(), and unbind()
     * reads it to detect a repeated call.
     */
    public ClassifyStatisticsAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is missing from the row or the view is not of the requested
     * type, and the quoted field name goes into that error message. A layout change that drops one
     * of these ids therefore fails when the holder is created, not later at bind time.
     */
    @UiThread
    public ClassifyStatisticsAdapter$ViewHolder_ViewBinding(ClassifyStatisticsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.rntv_flow = Utils.findRequiredViewAsType(view, R.id.rntv_flow, "field 'rntv_flow'", RollingNumberTextView.class);
        viewHolder.tv_separator = Utils.findRequiredViewAsType(view, R.id.tv_separator, "field 'tv_separator'", TextView.class);
        viewHolder.rntv_publish = Utils.findRequiredViewAsType(view, R.id.rntv_publish, "field 'rntv_publish'", RollingNumberTextView.class);
        viewHolder.tv_publish_label = Utils.findRequiredViewAsType(view, R.id.tv_publish_label, "field 'tv_publish_label'", TextView.class);
        viewHolder.tv_label = Utils.findRequiredViewAsType(view, R.id.tv_label, "field 'tv_label'", TextView.class);
        viewHolder.sdv_icon = Utils.findRequiredViewAsType(view, R.id.sdv_icon, "field 'sdv_icon'", ImageView.class);
        viewHolder.tv_separator1 = Utils.findRequiredViewAsType(view, R.id.tv_separator1, "field 'tv_separator1'", TextView.class);
        viewHolder.rntv_share = Utils.findRequiredViewAsType(view, R.id.rntv_share, "field 'rntv_share'", RollingNumberTextView.class);
        viewHolder.tv_share_label = Utils.findRequiredViewAsType(view, R.id.tv_share_label, "field 'tv_share_label'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyStatisticsAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields makes a second unbind() reach the exception below
            // instead of doing nothing.
            this.target = null;
            viewHolder.tv_title = null;
            viewHolder.rntv_flow = null;
            viewHolder.tv_separator = null;
            viewHolder.rntv_publish = null;
            viewHolder.tv_publish_label = null;
            viewHolder.tv_label = null;
            viewHolder.sdv_icon = null;
            viewHolder.tv_separator1 = null;
            viewHolder.rntv_share = null;
            viewHolder.tv_share_label = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
