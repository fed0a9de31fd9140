/*
 * Connects a HeaderViewHolder to the views inside one inflated item layout, and later disconnects
 * it. The constructor looks up each view by id under the given root and stores it in the holder's
 * matching public field. unbind clears those fields and must be called at most once per binding.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.miterix.expandablelayout.ExpandableTextview;

import butterknife.internal.Utils;

/**
 * Keeps the bound holder until unbind runs; a null target marks the binding as already released.
 */
public class CompanyHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public CompanyHeaderModuleAdapter.HeaderViewHolder target;

  @UiThread
  public CompanyHeaderModuleAdapter$HeaderViewHolder_ViewBinding(
      CompanyHeaderModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, so the
    // holder's users must cope with null.
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.imv_navigation = Utils.findOptionalViewAsType(source, R.id.imv_navigation, "field 'imv_navigation'", ImageView.class);
    // Required lookups throw at bind time if the id is missing, so both divider lines must exist
    // in every layout this holder binds.
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_phone = Utils.findOptionalViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_edit_album = Utils.findOptionalViewAsType(source, R.id.tv_edit_album, "field 'tv_edit_album'", TextView.class);
    target.rv_album = Utils.findOptionalViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    target.fl_album = Utils.findOptionalViewAsType(source, R.id.fl_album, "field 'fl_album'", LinearLayout.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.expandtextview = Utils.findOptionalViewAsType(source, R.id.expandtextview, "field 'expandtextview'", ExpandableTextview.class);
    target.ull_tags = Utils.findOptionalViewAsType(source, R.id.ull_tags, "field 'ull_tags'", UserLevelLayout.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHeaderModuleAdapter.HeaderViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.imv_navigation = null;
    target.view_line2 = null;
    target.tv_phone = null;
    target.tv_edit_album = null;
    target.rv_album = null;
    target.fl_album = null;
    target.tv_name = null;
    target.expandtextview = null;
    target.ull_tags = null;
    target.view_line1 = null;
  }
}
