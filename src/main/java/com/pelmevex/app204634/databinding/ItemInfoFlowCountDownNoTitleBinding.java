/*
 * Binds item_info_flow_count_down_no_title, an RLinearLayout root holding an
 * EasyCountDownTextureView and a RecyclerView, with no top view field. bind checks count_down,
 * then recyclerView, and throws naming the first one absent. rlHolder is the root cast to
 * RLinearLayout, the same object getRoot() returns.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemInfoFlowCountDownNoTitleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EasyCountDownTextureView countDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RLinearLayout rlHolder;

  private ItemInfoFlowCountDownNoTitleBinding(@NonNull RLinearLayout rootView,
      @NonNull EasyCountDownTextureView countDown, @NonNull RecyclerView recyclerView,
      @NonNull RLinearLayout rlHolder) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.recyclerView = recyclerView;
    this.rlHolder = rlHolder;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowCountDownNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCountDownNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back rather than parent; an attachToParent of
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCountDownNoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both children are missing, the message names count_down, since it is checked first.
      id = R.id.count_down;
      EasyCountDownTextureView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call; a root that is not an
      // RLinearLayout throws ClassCastException after both lookups have passed.
      RLinearLayout rlHolder = (RLinearLayout) rootView;

      return new ItemInfoFlowCountDownNoTitleBinding((RLinearLayout) rootView, countDown,
          recyclerView, rlHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
