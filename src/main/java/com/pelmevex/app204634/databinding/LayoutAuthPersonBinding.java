/*
 * Connects the layout_auth_person layout to typed fields: a separator view, the root LinearLayout
 * exposed a second time as llTwo, and a RecyclerView. bind finds the separator and the list by
 * resource id and throws a NullPointerException naming the first one that is absent. inflate
 * builds the layout and then calls bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * LayoutAuthPersonBinding for layout_auth_person
 */
public final class LayoutAuthPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineTopAuth;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView rvAuth;

  @SuppressWarnings("Single Use")
  public LayoutAuthPersonBinding(@NonNull LinearLayout rootView, @NonNull View lineTopAuth,
      @NonNull LinearLayout llTwo, @NonNull RecyclerView rvAuth) {
    this.rootView = rootView;
    this.lineTopAuth = lineTopAuth;
    this.llTwo = llTwo;
    this.rvAuth = rvAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_top_auth;
      View lineTopAuth = ViewBindings.findChildViewById(rootView, id);
      if (lineTopAuth == null) {
        break missingId;
      }

      // llTwo needs no lookup because it is the root view itself. It shares identity with
      // rootView, so changes through either field affect the same LinearLayout.
      LinearLayout llTwo = (LinearLayout) rootView;

      id = R.id.rv_auth;
      RecyclerView rvAuth = ViewBindings.findChildViewById(rootView, id);
      if (rvAuth == null) {
        break missingId;
      }

      return new LayoutAuthPersonBinding((LinearLayout) rootView, lineTopAuth, llTwo, rvAuth);
    }
    // Only a break reaches this point, so id is either line_top_auth or rv_auth, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the resulting root detached, with no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auth_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
