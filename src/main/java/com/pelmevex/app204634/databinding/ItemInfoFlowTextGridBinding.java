/*
 * Binds the item_info_flow_text_grid layout to typed fields: a RecyclerView, a
 * ClassicModuleTopView, and the RLinearLayout root, which is exposed both as getRoot() and as
 * rlHolder. Both inflate overloads end in bind. bind resolves each child by id and throws if one
 * is missing, so a returned binding has every field set.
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

public final class ItemInfoFlowTextGridBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot(). bind takes it from the root itself, with no id lookup
   * or null check.
   */
  @NonNull
  public final RLinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowTextGridBinding(@NonNull RLinearLayout rootView,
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
  public static ItemInfoFlowTextGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowTextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // what bind needs; the parent still supplies layout params. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_info_flow_text_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowTextGridBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores its id and breaks out of this labelled block to the throw below.
    // recyclerView is checked before top, so when both are absent the message names recyclerView.
    missingId: {
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      RLinearLayout rlHolder = (RLinearLayout) rootView;

      ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      return new ItemInfoFlowTextGridBinding((RLinearLayout) rootView, recyclerView, rlHolder, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
