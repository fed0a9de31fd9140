/*
 * Gives typed access to the item_view layout: its LinearLayout root, a CustomSubscript and one
 * title TextView. Both inflate overloads build the layout and pass it to bind. bind resolves each
 * child once and stores it in final fields, so callers never repeat lookups.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CustomSubscript;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle1;

  private ItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSubscript csSubscript, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.csSubscript = csSubscript;
    this.llRoot = llRoot;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so when a parent is given it is used only to build
    // the root's layout params. Attaching is done by hand on the next lines, which means
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so when a lookup breaks out of the block the
    // error names exactly that view.
    int id;
    missingId: {
      id = R.id.cs_subscript;
      CustomSubscript csSubscript = rootView.findViewById(id);
      if (csSubscript == null) {
        break missingId;
      }

      // llRoot is the root itself cast rather than searched for, so it needs no null check; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new ItemViewBinding((LinearLayout) rootView, csSubscript, llRoot, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
