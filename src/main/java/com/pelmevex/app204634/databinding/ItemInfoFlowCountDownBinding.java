/*
 * Binds the item_info_flow_count_down layout: a LinearLayout root holding a RecyclerView and a
 * CountDownModuleTopView. Every inflate path goes through bind, which checks recyclerView, then
 * top, and throws naming the first one absent. rlHolder is not a child lookup but the root itself,
 * so it is the same object getRoot() returns.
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
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.CountDownModuleTopView;

public final class ItemInfoFlowCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlHolder;

  @NonNull
  public final CountDownModuleTopView top;

  private ItemInfoFlowCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlHolder,
      @NonNull CountDownModuleTopView top) {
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
  public static ItemInfoFlowCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and carries no container-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_flow_count_down, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root pointing at the inflated view; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assigned before the top lookup but only used if that lookup succeeds; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rlHolder = (LinearLayout) rootView;

      id = R.id.top;
      CountDownModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowCountDownBinding((LinearLayout) rootView, recyclerView, rlHolder, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
