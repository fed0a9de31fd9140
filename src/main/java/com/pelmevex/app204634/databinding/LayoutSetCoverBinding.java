/*
 * Binds the layout_set_cover layout, a RelativeLayout root with one required RecyclerView. inflate
 * builds the tree and hands it to bind. bind looks up rv_choose_list and throws a
 * NullPointerException with its resource name when it is not found.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class LayoutSetCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChooseList;

  public LayoutSetCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvChooseList) {
    this.rootView = rootView;
    this.rvChooseList = rvChooseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the addView below attaches the view, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetCoverBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on failure id always holds R.id.rv_choose_list. The root is
    // cast to RelativeLayout only after that lookup succeeds.
    missingId: {
      id = R.id.rv_choose_list;
      RecyclerView rvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseList == null) {
        break missingId;
      }

      return new LayoutSetCoverBinding((RelativeLayout) rootView, rvChooseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
