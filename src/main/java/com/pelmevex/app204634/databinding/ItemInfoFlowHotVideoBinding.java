/*
 * Binds the item_info_flow_hot_video layout: a RecyclerView and a ClassicModuleTopView found by ID
 * under an RLinearLayout root. bind looks them up in order and throws, naming the ID, if either is
 * null. The root also fills rlHolder directly, because the root view carries that ID itself.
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
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemInfoFlowHotVideoBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView. The layout's root has this ID, so bind takes it from the
   * cast root rather than from a lookup.
   */
  @NonNull
  public final RLinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowHotVideoBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RLinearLayout rlHolder,
      @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false. Any parent given still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_info_flow_hot_video, parent, false);
    // A null parent with attachToParent true would reach addView on null, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowHotVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The root is cast directly, so a root that is
      // not an RLinearLayout throws ClassCastException at this step, after recyclerView was found.
      RLinearLayout rlHolder = (RLinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowHotVideoBinding((RLinearLayout) rootView, recyclerView, rlHolder, top);
    }
    // id still holds recyclerView or top, whichever lookup returned null, so the message names
    // that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
