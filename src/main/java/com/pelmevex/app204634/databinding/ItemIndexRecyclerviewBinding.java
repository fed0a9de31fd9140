/*
 * Binds the item_index_recyclerview layout, which holds a RecyclerView, a SideBar and a TextView
 * inside a RelativeLayout root. inflate creates the tree and calls bind. bind checks the three
 * child IDs in a fixed order and returns an immutable holder only if all three are found.
 * Otherwise it throws, naming the first ID that was missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.SideBar;

public final class ItemIndexRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView indexRecyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvIndexDialog;

  public ItemIndexRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView indexRecyclerView, @NonNull SideBar sideBar,
      @NonNull TextView tvIndexDialog) {
    this.rootView = rootView;
    this.indexRecyclerView = indexRecyclerView;
    this.sideBar = sideBar;
    this.tvIndexDialog = tvIndexDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. Attaching is
    // done explicitly afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_index_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failing ID. If both the
    // recycler view and sideBar are missing, only index_recyclerView is reported, because the
    // check stops at the first miss.
    missingId: {
      id = R.id.index_recyclerView;
      RecyclerView indexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_index_dialog;
      TextView tvIndexDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexDialog == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemIndexRecyclerviewBinding((RelativeLayout) rootView, indexRecyclerView, sideBar,
          tvIndexDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
