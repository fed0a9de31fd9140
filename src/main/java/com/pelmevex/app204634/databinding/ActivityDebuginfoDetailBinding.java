/*
 * Exposes the activity_debuginfo_detail layout's RelativeLayout, RecyclerView, title TextView and
 * Toolbar, all under a LinearLayout root. inflate creates the tree and hands its root to bind,
 * which finds the four children by ID in field order. Binding succeeds only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_debuginfo_detail.
 */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root and the view callers attach; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinishDebuginfoDetail;

  @NonNull
  public final RecyclerView rvDebuginfoDetail;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinishDebuginfoDetail, @NonNull RecyclerView rvDebuginfoDetail,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlFinishDebuginfoDetail = rlFinishDebuginfoDetail;
    this.rvDebuginfoDetail = rvDebuginfoDetail;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found. For example, if only the toolbar is missing, three lookups succeed and id ends as
    // R.id.toolbar.
    missingId: {
      id = R.id.rl_finish_debuginfo_detail;
      RelativeLayout rlFinishDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfoDetail == null) {
        break missingId;
      }

      // The lookup is generic: a view under this ID that is not a RecyclerView fails with
      // ClassCastException at this assignment.
      id = R.id.rv_debuginfo_detail;
      RecyclerView rvDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDebuginfoDetail == null) {
        // A null result skips the remaining lookups, so textview_title and toolbar are not
        // checked.
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView, rlFinishDebuginfoDetail,
          rvDebuginfoDetail, textviewTitle, toolbar);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
