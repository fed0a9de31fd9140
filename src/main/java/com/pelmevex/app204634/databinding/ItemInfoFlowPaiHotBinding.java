/*
 * Binds the item_info_flow_pai_hot layout: the inflate overloads build it and bind looks up the
 * list and the top view by id, then creates the holder. A missing view ends bind with a
 * NullPointerException naming its id.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemInfoFlowPaiHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root view; bind takes it from the root rather than by lookup, so it and
   * getRoot return one instance.
   */
  @NonNull
  public final LinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowPaiHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlHolder,
      @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowPaiHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPaiHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_pai_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPaiHotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a later failure is reported by the id of the view
      // actually missing.
      LinearLayout rlHolder = (LinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowPaiHotBinding((LinearLayout) rootView, recyclerView, rlHolder, top);
    }
    // Builds the message from the resource name of the last id tried, e.g. one ending in id/top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
