/*
 * Binds item_info_flow_custom, a LinearLayout root with a RecyclerView and a ClassicModuleTopView,
 * using the same fields and lookup order as the card binding but a different layout. inflate
 * delegates to bind, which throws with the resource name of the first missing child.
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

public final class ItemInfoFlowCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a non-null parent still supplies
    // layout params, and one is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run recyclerView, then top; if only top is missing, id is R.id.top at the break and
      // the message ends with that name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // There is no rlHolder here, and the root is cast only at construction, so a root that is
      // not a LinearLayout throws ClassCastException instead of the missing-view exception.
      return new ItemInfoFlowCustomBinding((LinearLayout) rootView, recyclerView, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
